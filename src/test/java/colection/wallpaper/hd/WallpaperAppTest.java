/*
 * Robolectric tests that drive the wallpaper screens: titles and tabs, drawer and toolbar
 * navigation, feed-backed grids, liking, the no-connection dialog and the offline pager. Helpers
 * open an activity through setup(), select a tab and wait until that grid's loader thread has
 * posted an adapter, then read the grid's items as path strings. Grids load on real threads, so
 * waitFor polls with sleeps while draining the main looper. The expected path lists are the ones
 * the configured feeds return.
 */
package colection.wallpaper.hd;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class WallpaperAppTest {

    /**
     * setClass fills in the component, so callers can pass an intent carrying only extras. setup()
     * drives the activity through create, start and resume.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /**
     * The brand extra picks the category, and the screen shows it as its title.
     */
    private static ListViewGalleryActivity category(String brand) {
        return open(ListViewGalleryActivity.class, new Intent().putExtra("brand", brand));
    }

    /**
     * Polls up to 500 times at 10 ms, about five seconds. Each round idles the main looper so
     * results posted by worker threads run. Fails if the condition is still false at the end.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Idling after setCurrentItem lets the pager attach the chosen fragment before its view is
     * read. The adapter is set only once the loader thread's post runs, so waiting for it means
     * the path list is in place.
     */
    private static GridView grid(Activity activity, int tab) throws InterruptedException {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(tab);
        shadowOf(getMainLooper()).idle();
        GridView grid = (GridView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        waitFor(() -> grid.getAdapter() != null);
        return grid;
    }

    /**
     * Reads the items through the grid's adapter in display order.
     */
    private static List<Object> wallpapers(GridView grid) {
        List<Object> paths = new ArrayList<>();
        for (int i = 0; i < grid.getCount(); i++) paths.add(grid.getItemAtPosition(i));
        return paths;
    }

    /**
     * Builds expected paths. For example, png("1", "2") gives img/1.png and img/2.png.
     */
    private static List<Object> png(String... names) {
        List<Object> paths = new ArrayList<>();
        for (String name : names) paths.add("img/" + name + ".png");
        return paths;
    }

    /**
     * Invokes the handler for each drawer item whose title matches, then returns the intent it
     * started, or null if none was started.
     */
    private static Intent select(ListViewGalleryActivity activity, String title) {
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().equals(title)) activity.onNavigationItemSelected(menu.getItem(i));
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Tab titles in order. The list is empty when no tabs were set up.
     */
    private static List<String> tabs(Activity activity) {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        return titles;
    }

    /**
     * One category screen must set the toolbar title, check its drawer item, set the global
     * background type and show three titled tabs with icons.
     */
    @Test
    public void categoryScreenShowsItsTitleTabsAndHidesTheBanner() {
        ListViewGalleryActivity activity = category("Nature Wallpapers");
        assertEquals("Nature Wallpapers", activity.getSupportActionBar().getTitle());
        assertEquals(R.id.nav_nature, ((NavigationView) activity.findViewById(R.id.nav_view)).getCheckedItem().getItemId());
        assertEquals("nature", Global.bgType);
        assertEquals(Arrays.asList("SUGGEST", "TOP FAVORITE", "TOP DOWNLOAD"), tabs(activity));
        TabLayout tabs = activity.findViewById(R.id.tabs);
        for (int i = 0; i < 3; i++) assertNotNull(tabs.getTabAt(i).getIcon());
        // Idling runs the posted ad-load result before the banner's visibility is checked.
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());

        // An unknown brand still opens the screen and leaves bgType at amoled.
        category("No such title");
        assertEquals("amoled", Global.bgType);
    }

    /**
     * Each drawer entry must start its own activity class and pass its title on as the brand
     * extra. Share wraps a text intent in a chooser, and Rate Us opens the store page from both
     * the drawer and the toolbar menu.
     */
    @Test
    public void drawerAndMenuStartTheirScreensAndLinks() {
        ListViewGalleryActivity activity = category("Nature Wallpapers");
        Object[][] screens = {{"Car Wallpapers", ListViewGalleryActivity.class}, {"People Wallpapers", PeopleActivity.class},
                {"Wallpapers for Tablet", TableActivity.class}, {"Iphone Wallpapers", MainViewGalleryActivity.class},
                {"Wallpapers Liked", FavoriteActivity.class}};
        for (Object[] screen : screens) {
            Intent intent = select(activity, (String) screen[0]);
            assertEquals(((Class<?>) screen[1]).getName(), intent.getComponent().getClassName());
            assertEquals(screen[0], intent.getStringExtra("brand"));
        }
        Intent share = select(activity, "Share");
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        String text = share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("https://play.google.com/store/apps/details?id=com.background.amoledwallpapers"));
        String rate = "https://play.google.com/store/apps/details?id=com.background.amoledwallpapers";
        assertEquals(rate, select(activity, "Rate Us").getDataString());
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_menu_rate, 0);
        assertEquals(rate, shadowOf(activity).getNextStartedActivity().getDataString());

        // With nothing else open, back ends by finishing the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Each of the three category tabs lists its own feed, ordered as in the feed.
     */
    @Test
    public void tabsListTheirOwnFeedsAndAMissingFeedLeavesAnEmptyGrid() throws InterruptedException {
        ListViewGalleryActivity activity = category("Nature Wallpapers");
        assertEquals(png("1", "2", "3"), wallpapers(grid(activity, 0)));
        assertEquals(png("2", "3"), wallpapers(grid(activity, 1)));
        assertEquals(png("3"), wallpapers(grid(activity, 2)));

        // The Car category's first feed yields no paths, so its grid gets an adapter with zero
        // items rather than failing.
        assertEquals(0, grid(category("Car Wallpapers"), 0).getCount());
    }

    /**
     * The launch intent opens the screen titled Iphone Wallpapers, whose first grid lists two
     * paths.
     */
    @Test
    public void launcherShowsAmoledWallpapersWithThumbnails() throws InterruptedException {
        Activity activity = open(MainViewGalleryActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        assertEquals("Iphone Wallpapers", ((MainViewGalleryActivity) activity).getSupportActionBar().getTitle());
        GridView grid = grid(activity, 0);
        assertEquals(png("1", "2"), wallpapers(grid));
        // Called with no recycled view, so getView makes a new ImageView and starts its download.
        // The drawable appears once the posted result runs inside waitFor.
        ImageView thumbnail = (ImageView) grid.getAdapter().getView(0, null, grid);
        waitFor(() -> thumbnail.getDrawable() != null);
    }

    /**
     * The tablet screen is opened with the intent the drawer produced, so it carries the same
     * brand extra.
     */
    @Test
    public void tabletAndPeopleScreensShowTheirFeeds() throws InterruptedException {
        Intent tablet = select(category("Nature Wallpapers"), "Wallpapers for Tablet");
        assertEquals(png("2"), wallpapers(grid(open(TableActivity.class, tablet), 0)));

        PeopleActivity people = open(PeopleActivity.class, new Intent().putExtra("brand", "People Wallpapers"));
        assertEquals(Arrays.asList("WOMAN", "MAN"), tabs(people));
        assertEquals(png("1", "3"), wallpapers(grid(people, 0)));
        assertEquals(png("2"), wallpapers(grid(people, 1)));
    }

    /**
     * Tapping position 1 saves img/2.png to the liked set, and the liked screen then reads that
     * set instead of a feed. Preferences start empty in each test, so the liked list holds exactly
     * that path.
     */
    @Test
    public void aTappedWallpaperShowsAmongTheLikedOnes() throws InterruptedException {
        GridView grid = grid(category("Nature Wallpapers"), 0);
        grid.performItemClick(null, 1, 1);
        FavoriteActivity liked = open(FavoriteActivity.class, new Intent().putExtra("brand", "Wallpapers Liked"));
        assertEquals(Arrays.asList("LIKED"), tabs(liked));
        assertEquals(png("2"), wallpapers(grid(liked, 0)));
    }

    /**
     * With no active network the category screen builds no tabs and shows an alert dialog. Its
     * neutral button opens wireless settings, and its positive button opens the offline pager and
     * finishes the screen.
     */
    @Test
    public void withoutConnectionTheDialogLeadsToSettingsOrOfflineWallpapers() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The original network is kept so it can be restored later in the same test.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityController<ListViewGalleryActivity> screen = Robolectric.buildActivity(ListViewGalleryActivity.class,
                new Intent(app, ListViewGalleryActivity.class).putExtra("brand", "Nature Wallpapers")).setup();
        ListViewGalleryActivity activity = screen.get();
        assertEquals(0, tabs(activity).size());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The tabs appear only after this lifecycle pass back to resumed, once the network is
        // back.
        screen.pause().stop().restart().start().resume();
        assertEquals(Arrays.asList("SUGGEST", "TOP FAVORITE", "TOP DOWNLOAD"), tabs(activity));
        // The same dialog object is still usable after the restart.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(FullscreenOfflineActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Needs at least two bundled wallpapers. Moving to page 1 must lay out an ImageView that has a
     * drawable.
     */
    @Test
    public void offlineWallpapersPageOneAtATime() {
        Activity activity = open(FullscreenOfflineActivity.class, new Intent());
        // The pager is the first child of the content frame because setContentView was given it
        // directly.
        ViewPager pager = (ViewPager) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(pager.getAdapter().getCount() >= 2);
        pager.setCurrentItem(1);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertNotNull(((ImageView) pager.getChildAt(1)).getDrawable());
    }
}
