/*
 * Loads a list of wallpaper paths on a background thread and posts a Thumbnails adapter to the
 * main thread. The paths are parsed from an XML feed URL, or taken from the liked set in shared
 * preferences when there is no feed. Each thumbnail is downloaded and downsampled on its own
 * thread and cached in the adapter. Tapping a cell copies the liked set, adds the tapped path and
 * writes the set back. Subclasses pick a feed by overriding feed(), and of() stores a feed in the
 * arguments.
 */
package colection.wallpaper.hd;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * A grid of wallpaper thumbnails read from one feed; without a feed it shows the liked wallpapers.
 * Tapping a thumbnail adds its wallpaper to the liked ones.
 */
public class GridFragment extends Fragment {

    /**
     * Worker threads post their results here, because views and adapters may only be touched on
     * the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final String LIKED = "liked";

    public static GridFragment of(String feed) {
        GridFragment fragment = new GridFragment();
        Bundle args = new Bundle();
        args.putString("feed", feed);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Null when the fragment was built with its plain constructor and has no arguments. That null
     * selects the liked-wallpapers mode in onCreateView.
     */
    protected String feed() {
        return getArguments() == null ? null : getArguments().getString("feed");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final GridView grid = new GridView(getContext());
        grid.setNumColumns(3);
        final String feed = feed();
        final SharedPreferences prefs = getContext().getSharedPreferences(LIKED, Context.MODE_PRIVATE);
        // Network and parsing run off the main thread. The liked set is copied into a list, so its
        // order is the TreeSet's sorted order.
        new Thread(() -> {
            final List<String> paths = feed == null ? new ArrayList<>(liked(prefs)) : read(feed);
            MAIN.post(() -> grid.setAdapter(new Thumbnails(grid.getContext(), paths)));
        }).start();
        grid.setOnItemClickListener((parent, view, position, id) -> {
            // A fresh copy is edited and stored, because the set from getStringSet must not be
            // changed in place. Tapping the same wallpaper twice leaves one entry.
            Set<String> liked = liked(prefs);
            liked.add((String) parent.getItemAtPosition(position));
            prefs.edit().putStringSet(LIKED, liked).apply();
            Toast.makeText(getContext(), "Added to liked wallpapers", Toast.LENGTH_SHORT).show();
        });
        return grid;
    }

    private static Set<String> liked(SharedPreferences prefs) {
        // Copied into a TreeSet so callers may edit it and iterate it in sorted order. The empty
        // default applies before anything has been liked.
        return new TreeSet<>(prefs.getStringSet(LIKED, new TreeSet<String>()));
    }

    /**
     * The wallpaper paths of a feed, or none when it can't be read or parsed.
     */
    static List<String> read(String feed) {
        List<String> paths = new ArrayList<>();
        try (InputStream in = new URL(feed).openStream()) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            // Collects the text of every wallpaper element, at any depth and in document order,
            // trimmed of surrounding whitespace.
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getName().equals("wallpaper")) {
                    paths.add(parser.nextText().trim());
                }
            }
        } catch (Exception e) {
            // Any failure, such as a bad URL, an I/O error or malformed XML, drops the partly
            // built list, so callers get all paths or none.
            paths.clear();
        }
        return paths;
    }

    private static class Thumbnails extends ArrayAdapter<String> {

        /**
         * Keyed by path. Written only on the main thread, so it needs no locking against getView.
         */
        private final Map<String, Bitmap> decoded = new HashMap<>();

        Thumbnails(Context context, List<String> paths) {
            super(context, 0, paths);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView view = (ImageView) convertView;
            if (view == null) {
                view = new ImageView(getContext());
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Cell height is half the grid's width at creation. For example, a 1080 px grid
                // with 3 columns gives cells 360 px wide and 540 px tall.
                view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getWidth() / 2));
            }
            final ImageView image = view;
            final String path = getItem(position);
            // The tag records which path this possibly recycled view now shows, so a late download
            // for an earlier path is not drawn into it.
            image.setTag(path);
            // Shows the cached bitmap, or clears a recycled view's old image when the path has no
            // entry yet.
            image.setImageBitmap(decoded.get(path));
            if (decoded.containsKey(path)) {
                return image;
            }
            new Thread(() -> {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes at a quarter of the width and height, one sixteenth of the pixels. For
                // example, 1080x1920 becomes 270x480.
                options.inSampleSize = 4;
                Bitmap bitmap = null;
                // Feed paths are relative and are appended to the host base URL. A failed download
                // leaves the bitmap null.
                try (InputStream in = new URL(Global.HOST_URL + path).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                } catch (Exception ignored) {
                }
                final Bitmap thumbnail = bitmap;
                MAIN.post(() -> {
                    // A null result is cached too, so containsKey stops later getView calls from
                    // starting another thread for that path.
                    decoded.put(path, thumbnail);
                    if (path.equals(image.getTag())) {
                        image.setImageBitmap(thumbnail);
                    }
                });
            }).start();
            return image;
        }
    }
}
