package colection.wallpaper.hd;

import android.os.Bundle;

/**
 * The launcher: the category screen under the title "Iphone Wallpapers".
 */
public class MainViewGalleryActivity extends ListViewGalleryActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate so the screen is built with this title.
        getIntent().putExtra("brand", "Iphone Wallpapers");
        super.onCreate(savedInstanceState);
    }
}
