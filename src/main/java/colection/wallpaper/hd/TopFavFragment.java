/*
 * A grid fragment that reads the second feed of the current background type.
 */
package colection.wallpaper.hd;

public class TopFavFragment extends GridFragment {

    @Override
    protected String feed() {
        return Global.feeds(Global.bgType)[1];
    }
}
