// Stand-in for the Google Mobile Ads SDK, which is not served here: an ad service with no ad to show.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Posts the "no fill" failure (code 3), since callers may set the listener after this call. */
    public void loadAd(AdRequest request) {
        // Never requests an ad, unlike the real SDK.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdFailedToLoad(3);
        });
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
