/*
 * Shows the liked wallpapers in one tab titled LIKED. The grid is made without a feed argument, so
 * GridFragment falls back to the liked set kept in shared preferences.
 */
package colection.wallpaper.hd;

import androidx.viewpager.widget.ViewPager;

public class FavoriteActivity extends ListViewGalleryActivity {

    @Override
    protected void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(new GridFragment(), "LIKED");
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void setupTabIcons() {
        // The one tab has a title only.
    }
}
