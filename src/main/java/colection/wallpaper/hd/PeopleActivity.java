/*
 * Shows two grid tabs, WOMAN and MAN, each reading its own feed URL from Global. setupTabIcons
 * does nothing, so the tabs show titles only.
 */
package colection.wallpaper.hd;

import androidx.viewpager.widget.ViewPager;

public class PeopleActivity extends ListViewGalleryActivity {

    @Override
    protected void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(GridFragment.of(Global.PeopleWoman_Xml_Url), "WOMAN");
        adapter.addFrag(GridFragment.of(Global.PeopleMan_Xml_Url), "MAN");
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void setupTabIcons() {
        // The two tabs have titles only.
    }
}
