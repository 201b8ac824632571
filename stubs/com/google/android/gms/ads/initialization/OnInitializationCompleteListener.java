// Stand-in for the Google Mobile Ads SDK, which is not served here: an ad service with no ad to show.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
