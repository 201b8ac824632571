/*
 * Shows one wallpaper category as three swipeable tabs (suggested, top favourite and top download
 * fragments) under a toolbar, a navigation drawer and a banner ad. onCreate reads the "brand"
 * extra, which is a display title, maps it to a category key and stores that key in Global.bgType.
 * The drawer reopens this screen, or opens others, by passing the tapped item's title as the same
 * extra. The pager is built only while a connection is detected; otherwise a dialog offers the
 * wireless settings or offline mode, and onRestart builds the pager once the user comes back
 * connected. Pressing back may show an interstitial ad and then finishes the screen.
 */
package colection.wallpaper.hd;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import vnmsmgroup.com.blogradio.common.ConnectionDetector;

/**
 * The activity is its own drawer listener, so onNavigationItemSelected handles each drawer tap.
 */
public class ListViewGalleryActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private Toolbar toolbar;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    private InterstitialAd mInterstitialAd;
    private AdView mAdView;

    /**
     * Icons for tabs 0 to 2, in the same order as the fragments added in setupViewPager;
     * setupTabIcons pairs them by index.
     */
    private int[] tabIcons = {R.drawable.ic_tab_suggest, R.drawable.ic_tab_favourite, R.drawable.ic_tab_download};

    DrawerLayout drawer;
    NavigationView navigationView;
    FloatingActionButton fab;
    ConnectionDetector cnInternet;
    /**
     * Checked in onCreate, and again in onRestart while the pager is not set up yet.
     */
    Boolean isInternetPresent = false;
    /**
     * Category key derived from the "brand" extra, for example "Nature Wallpapers" becomes
     * "nature"; it is also copied into Global.bgType.
     */
    public String brand;
    public String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_icon_text_tabs);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Starts the ads SDK; the completion callback does nothing, and the banner request below
        // is sent without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The banner is made visible only on a successful load and set to GONE on failure, so a
        // failed ad takes no layout space.
        mAdView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                mAdView.setVisibility(View.GONE);
            }

        });

        // Preloads the interstitial now, so it may be ready by the time the user presses back.
        initAdFullScreen();

        fab = findViewById(R.id.fab);

        drawer = findViewById(R.id.drawer_layout);
        // Links the drawer to the toolbar's navigation button; syncState sets the icon to match
        // the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        // Default checked item, replaced below once the brand is known.
        navigationView.setCheckedItem(R.id.nav_amoled);
        navigationView.setNavigationItemSelectedListener(this);

        cnInternet = new ConnectionDetector(getApplicationContext());
        isInternetPresent = cnInternet.isConnectingToInternet();
        // Without a connection the pager and tabs are not set up here. tabLayout and viewPager then
        // stay null and only the dialog is shown, until onRestart finds a connection.
        if (!isInternetPresent) {
            showInterNetLoad();
        } else {
            viewPager = findViewById(R.id.viewpager);
            setupViewPager(viewPager);
            tabLayout = findViewById(R.id.tabs);
            tabLayout.setupWithViewPager(viewPager);
            setupTabIcons();
        }

        // The starting intent must carry a "brand" String extra; it is a display title, matched
        // exactly and case-sensitively below. For example "Hot trends" becomes "hottrends", and
        // any title not listed falls to "amoled".
        String brand1 = (String) this.getIntent().getExtras().get("brand");
        if (brand1.equals("AMOLED Wallpapers")) {
            brand = "amoled";
            navigationView.setCheckedItem(R.id.nav_amoled);
        } else if (brand1.equals("Nature Wallpapers")) {
            navigationView.setCheckedItem(R.id.nav_nature);
            brand = "nature";
        } else if (brand1.equals("Flower Wallpapers")) {
            navigationView.setCheckedItem(R.id.nav_flowers);
            brand = "flower";
        } else if (brand1.equals("Animal Wallpapers")) {
            navigationView.setCheckedItem(R.id.nav_animal);
            brand = "animal";
        } else if (brand1.equals("Abstract Wallpapers")) {
            navigationView.setCheckedItem(R.id.nav_abstract);
            brand = "abstract";
        } else if (brand1.equals("Car Wallpapers")) {
            navigationView.setCheckedItem(R.id.nav_car);
            brand = "car";
        } else if (brand1.equals("Anime Wallpapers")) {
            navigationView.setCheckedItem(R.id.nav_anime);
            brand = "anime";
        } else if (brand1.equals("People Wallpapers")) {
            // The "people" key has no case in Global.feeds, so resolving feeds from this key there
            // returns the amoled ones.
            navigationView.setCheckedItem(R.id.nav_people);
            brand = "people";
        } else if (brand1.equals("Wallpapers for Tablet")) {
            navigationView.setCheckedItem(R.id.nav_table);
            brand = "tablet";
        } else if (brand1.equals("Love Wallpapers")) {
            navigationView.setCheckedItem(R.id.nav_love);
            brand = "love";
        } else if (brand1.equals("Vector Wallpapers")) {
            navigationView.setCheckedItem(R.id.nav_vector);
            brand = "vector";
        } else if (brand1.equals("Food Wallpapers")) {
            navigationView.setCheckedItem(R.id.nav_food);
            brand = "food";
        } else if (brand1.equals("Dark Wallpapers")) {
            navigationView.setCheckedItem(R.id.nav_dark);
            brand = "dark";
        } else if (brand1.equals("Macro Wallpapers")) {
            navigationView.setCheckedItem(R.id.nav_macro);
            brand = "macro";
        } else if (brand1.equals("Other Wallpapers")) {
            navigationView.setCheckedItem(R.id.nav_other);
            brand = "other";
        } else if (brand1.equals("Hot trends")) {
            navigationView.setCheckedItem(R.id.nav_trends);
            brand = "hottrends";
        } else {
            brand = "amoled";
            navigationView.setCheckedItem(R.id.nav_amoled);
        }

        // Written after the pager was already set up earlier in this method; the raw title, not
        // the key, becomes the toolbar title.
        Global.bgType = brand;
        getSupportActionBar().setTitle(brand1);
        cnInternet = new ConnectionDetector(getApplicationContext());


    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the wireless settings: set up the pager and tabs once there is a connection.
        isInternetPresent = cnInternet.isConnectingToInternet();
        // The null check keeps the pager from being set up twice: once it is built in onCreate or
        // an earlier restart, viewPager is non-null and later restarts skip this block.
        if (viewPager == null && isInternetPresent) {
            viewPager = findViewById(R.id.viewpager);
            setupViewPager(viewPager);
            tabLayout = findViewById(R.id.tabs);
            tabLayout.setupWithViewPager(viewPager);
            setupTabIcons();
        }
    }

    /**
     * Needs tabLayout already linked to a pager with at least three pages, since getTabAt returns
     * null past the last tab.
     */
    protected void setupTabIcons() {
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);
    }

    /**
     * The order of these calls fixes the tab positions: 0 suggest, 1 top favourite, 2 top
     * download, matching tabIcons.
     */
    protected void setupViewPager(ViewPager viewPager) {

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(new TopSuggestFragment(), "SUGGEST");
        adapter.addFrag(new TopFavFragment(), "TOP FAVORITE");
        adapter.addFrag(new TopDownFragment(), "TOP DOWNLOAD");

        viewPager.setAdapter(adapter);
    }

    /**
     * Serves fragments and titles from two parallel lists; addFrag appends to both, so position i
     * in one always matches position i in the other.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * All pages are added before setAdapter in setupViewPager, so the count the pager sees
         * does not change afterwards.
         */
        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Items are told apart by their displayed title, so renaming a menu title changes which
        // branch runs. The store-link items return early and leave the drawer open; the other
        // branches fall through to close it.
        if (menuItem.getTitle().equals("Wallpapers Liked")) {
            startAnimatedActivity(new Intent(getApplicationContext(), FavoriteActivity.class), (String) menuItem.getTitle());
        } else if (menuItem.getTitle().equals("Share")) {
            shareApp();
        } else if (menuItem.getTitle().equals("Rate Us")) {
            Intent goProIntent = new Intent(Intent.ACTION_VIEW);
            goProIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.background.amoledwallpapers"));
            startActivity(goProIntent);
        } else if (menuItem.getTitle().equals("City Wallpapers 4K")) {
            Intent goProIntent = new Intent(Intent.ACTION_VIEW);
            goProIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=colection.wallpaper.city"));
            startActivity(goProIntent);
            return true;

        } else if (menuItem.getTitle().equals("Wallpaper for Iphone")) {
            Intent goProIntent = new Intent(Intent.ACTION_VIEW);
            goProIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.background.amoledwallpapers"));
            startActivity(goProIntent);
            return true;

        } else if (menuItem.getTitle().equals("Animals Ringtones")) {
            Intent goProIntent = new Intent(Intent.ACTION_VIEW);
            goProIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=colection.sound.animal"));
            startActivity(goProIntent);
            return true;

        } else if (menuItem.getTitle().equals("People Wallpapers")) {
            startAnimatedActivity(new Intent(getApplicationContext(), PeopleActivity.class), (String) menuItem.getTitle());
        } else if (menuItem.getTitle().equals("Wallpapers for Tablet")) {
            startAnimatedActivity(new Intent(getApplicationContext(), TableActivity.class), (String) menuItem.getTitle());
        } else if (menuItem.getTitle().equals("Iphone Wallpapers")) {
            startAnimatedActivity(new Intent(getApplicationContext(), MainViewGalleryActivity.class), (String) menuItem.getTitle());
        } else {
            startAnimatedActivity(new Intent(getApplicationContext(), ListViewGalleryActivity.class), (String) menuItem.getTitle());
        }
        // The drawer is looked up again before closing; only the branches that did not return
        // above reach this point.
        drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_first, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the rate item is handled here; every other item goes to the superclass.
        if (id == R.id.action_menu_rate) {
            Intent goProIntent = new Intent(Intent.ACTION_VIEW);
            goProIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.background.amoledwallpapers"));
            startActivity(goProIntent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Back does not run the default behaviour; showAdPopup finishes the screen each time, with an
     * ad shown first on some presses.
     */
    @Override
    public void onBackPressed() {
        showAdPopup();
    }

    /**
     * Each screen started from here receives its label in the "brand" extra and uses the same
     * slide animation pair.
     */
    protected void startAnimatedActivity(Intent intent, String brand) {
        intent.putExtra("brand", brand);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    /**
     * Same action as gotoOffline: starts the offline screen with the brand "offline".
     */
    public void gotoDataOffline() {
        startAnimatedActivity(new Intent(getApplicationContext(), FullscreenOfflineActivity.class), "offline");
    }

    /**
     * Sends the store link with a fixed message through the system chooser, so the user picks
     * which app shares it.
     */
    public void shareApp() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = "https://play.google.com/store/apps/details?id=com.background.amoledwallpapers <br/> I love this app, That is EXACTLY WHAT I WAS LOOKING FOR A LONG TIME";
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Iphone Wallpapers");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    public void exit() {
        finish();
    }

    private void initAdFullScreen() {
        // Loaded once in onCreate and not reloaded, so each screen instance has at most one
        // interstitial.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.popup_ads));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                // Leave the screen once the interstitial is dismissed.
                closeActivity();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {

            }
        });
    }

    private void closeActivity() {
        finish();
    }

    private void showAdPopup() {
        Random rand = new Random();
        // nextInt(99) yields 0 to 98, and the ad shows only for 1 to 44, which is 44 of the 99
        // values, about 44 percent. For example 0 or 45 skips the ad, while 30 shows it.
        int numSoNgauNhien = rand.nextInt(99);

        // isLoaded is checked first, so an ad that failed or is still loading is skipped rather
        // than waited for.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            if ((numSoNgauNhien > 0) && (numSoNgauNhien < 45)) {
                mInterstitialAd.show();
            }
        }
        // Runs whether or not the ad was shown, so back always leaves this screen.
        finish();
    }

    public void showInterNetLoad() {
        // Shown from onCreate when no connection is found; the dialog has no negative button, and
        // the screen behind it stays without tabs.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ListViewGalleryActivity.this);

        // Setting Dialog Icon and Title
        alertDialog.setIcon(R.drawable.no_internet_icon).setTitle("Internet is not avalible!")

                .setNeutralButton("Turn on & connect wify", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Open the wireless settings screen
                        turnOnWify();
                        dialog.dismiss();
                    }

                }).setPositiveButton("Use wallpapres, Offlile!", new DialogInterface.OnClickListener() {
            // Starts the offline screen before finishing this one, so going back from there does
            // not return here.
            public void onClick(DialogInterface dialog, int which) {
                gotoOffline();
                exit();
                dialog.dismiss();
            }
        });
        AlertDialog alert = alertDialog.create();
        alert.show();
    }

    /**
     * Opens the system wireless settings. The dialog is then dismissed, and onRestart sets up the
     * pager when the user returns connected.
     */
    private void turnOnWify() {
        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    /**
     * Used by the dialog's offline button; gotoDataOffline does the same.
     */
    private void gotoOffline() {
        startAnimatedActivity(new Intent(getApplicationContext(), FullscreenOfflineActivity.class), "offline");
    }
}
