/*
 * The category screen reused as is, under its own class for navigation.
 */
package colection.wallpaper.hd;

public class TableActivity extends ListViewGalleryActivity {
}
