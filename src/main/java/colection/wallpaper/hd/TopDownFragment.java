/*
 * A grid fragment that reads the third feed of the current background type.
 */
package colection.wallpaper.hd;

public class TopDownFragment extends GridFragment {

    @Override
    protected String feed() {
        return Global.feeds(Global.bgType)[2];
    }
}
