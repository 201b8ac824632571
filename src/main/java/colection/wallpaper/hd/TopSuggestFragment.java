/*
 * A grid fragment that reads the first feed of the current background type.
 */
package colection.wallpaper.hd;

public class TopSuggestFragment extends GridFragment {

    @Override
    protected String feed() {
        return Global.feeds(Global.bgType)[0];
    }
}
