/*
 * Pages full screen through images bundled as drawable resources, so nothing is loaded from the
 * network. onCreate builds a ViewPager in code, gives it an inline adapter over the WALLPAPERS
 * array and makes the pager the whole content view. The window flag hides the status bar.
 */
package colection.wallpaper.hd;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The wallpapers that ship inside the app, one at a time full screen; it needs no network.
 */
public class FullscreenOfflineActivity extends AppCompatActivity {

    private static final int[] WALLPAPERS = {R.drawable.offline_1, R.drawable.offline_2};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return WALLPAPERS.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its ImageView itself, so the pager matches a child
                // view to its page by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setImageResource(WALLPAPERS[position]);
                // The adapter must add the view to the container itself, because the pager only
                // tracks the returned object. destroyItem later removes that same object.
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        setContentView(pager);
    }
}
