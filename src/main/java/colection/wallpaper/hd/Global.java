/*
 * Holds the feed URLs of each wallpaper category as static strings, each built by appending a
 * category folder and an XML file name to HOST_URL, and maps a category key to its three feeds.
 * Java runs these field initializers in order when the class is first used, so HOST_URL is
 * resolved before any URL that uses it. Each URL is then fixed: assigning HOST_URL afterwards
 * changes none of them. feeds() is the lookup from a key to the plain, "_fav" and "_down" URLs,
 * and bgType is a shared static slot for the current key.
 */
package colection.wallpaper.hd;

public class Global {

    /**
     * Must end with a slash, because every path below is appended directly after it. The system
     * property HOST_URL, when set, takes the place of the default.
     */
    public static String HOST_URL = System.getProperty("HOST_URL", "http://media-server.example/background/");

    /**
     * With the default host this resolves to the host followed by "amoled/xml/amoled.xml"; each
     * group below follows the same folder-plus-file pattern, with "_fav" and "_down" variants kept
     * in the same folder.
     */
    public static String Amoled_Xml_Url = HOST_URL+"amoled/xml/"+"amoled.xml";
    public static String AmoledFav_Xml_Url = HOST_URL+"amoled/xml/"+"amoled_fav.xml";
    public static String AmoledDown_Xml_Url = HOST_URL+"amoled/xml/"+"amoled_down.xml";

    public static String Flower_Xml_Url = HOST_URL+"flower/xml/"+"flower.xml";
    public static String FlowerFav_Xml_Url = HOST_URL+"flower/xml/"+"flower_fav.xml";
    public static String FlowerDown_Xml_Url = HOST_URL+"flower/xml/"+"flower_down.xml";

    public static String Hottrends_Xml_Url = HOST_URL+"hottrends/xml/"+"hottrends.xml";
    public static String HottrendsFav_Xml_Url = HOST_URL+"hottrends/xml/"+"hottrends_fav.xml";
    public static String HottrendsDown_Xml_Url = HOST_URL+"hottrends/xml/"+"hottrends_down.xml";

    public static String Hoathinh_Xml_Url = HOST_URL+"hoathinh/xml/"+"hoathinh.xml";
    public static String HoathinhFav_Xml_Url = HOST_URL+"hoathinh/xml/"+"hoathinh_fav.xml";
    public static String HoathinhDown_Xml_Url = HOST_URL+"hoathinh/xml/"+"hoathinh_down.xml";

    public static String Vector_Xml_Url = HOST_URL+"vector/xml/"+"vector.xml";
    public static String VectorFav_Xml_Url = HOST_URL+"vector/xml/"+"vector_fav.xml";
    public static String VectorDown_Xml_Url = HOST_URL+"vector/xml/"+"vector_down.xml";

    public static String Macro_Xml_Url = HOST_URL+"macro/xml/"+"macro.xml";
    public static String MacroFav_Xml_Url = HOST_URL+"macro/xml/"+"macro_fav.xml";
    public static String MacroDown_Xml_Url = HOST_URL+"macro/xml/"+"macro_down.xml";

    public static String Truutuong_Xml_Url = HOST_URL+"truutuong/xml/"+"truutuong.xml";
    public static String TruutuongFav_Xml_Url = HOST_URL+"truutuong/xml/"+"truutuong_fav.xml";
    public static String TruutuongDown_Xml_Url = HOST_URL+"truutuong/xml/"+"truutuong_down.xml";

    public static String Car_Xml_Url = HOST_URL+"car/xml/"+"car.xml";
    public static String CarFav_Xml_Url = HOST_URL+"car/xml/"+"car_fav.xml";
    public static String CarDown_Xml_Url = HOST_URL+"car/xml/"+"car_down.xml";

    /**
     * The people folder has only these two feeds, with no favourite or download variant, and
     * feeds() has no case that returns them.
     */
    public static String PeopleWoman_Xml_Url = HOST_URL+"people/xml/"+"people_woman.xml";
    public static String PeopleMan_Xml_Url = HOST_URL+"people/xml/"+"people_man.xml";

    public static String Tablet_Xml_Url = HOST_URL+"tablet/xml/"+"tablet.xml";
    public static String TabletFav_Xml_Url = HOST_URL+"tablet/xml/"+"tablet_fav.xml";
    public static String TabletDown_Xml_Url = HOST_URL+"tablet/xml/"+"tablet_down.xml";

    public static String Nature_Xml_Url = HOST_URL+"nature/xml/"+"nature.xml";
    public static String NatureFav_Xml_Url = HOST_URL+"nature/xml/"+"nature_fav.xml";
    public static String NatureDown_Xml_Url = HOST_URL+"nature/xml/"+"nature_down.xml";

    public static String DarkFav_Xml_Url = HOST_URL+"dark/xml/"+"dark_fav.xml";
    public static String Dark_Xml_Url = HOST_URL+"dark/xml/"+"dark.xml";
    public static String DarkDown_Xml_Url = HOST_URL+"dark/xml/"+"dark_down.xml";

    public static String DongVatFav_Xml_Url = HOST_URL+"dongvat/xml/"+"dongvat_fav.xml";
    public static String DongVat_Xml_Url = HOST_URL+"dongvat/xml/"+"dongvat.xml";
    public static String DongVatDown_Xml_Url = HOST_URL+"dongvat/xml/"+"dongvat_down.xml";

    public static String FoodFav_Xml_Url = HOST_URL+"food/xml/"+"food_fav.xml";
    public static String Food_Xml_Url = HOST_URL+"food/xml/"+"food.xml";
    public static String FoodDown_Xml_Url = HOST_URL+"food/xml/"+"food_down.xml";

    public static String LoveFav_Xml_Url = HOST_URL+"love/xml/"+"love_fav.xml";
    public static String Love_Xml_Url = HOST_URL+"love/xml/"+"love.xml";
    public static String LoveDown_Xml_Url = HOST_URL+"love/xml/"+"love_down.xml";

    public static String OtherFav_Xml_Url = HOST_URL+"other/xml/"+"other_fav.xml";
    public static String Other_Xml_Url = HOST_URL+"other/xml/"+"other.xml";
    public static String OtherDown_Xml_Url = HOST_URL+"other/xml/"+"other_down.xml";


    /**
     * Current category key, written by ListViewGalleryActivity.onCreate from its "brand" extra,
     * such as "nature" or "hottrends"; it holds null until some code assigns it.
     */
    public static String bgType;

    /**
     * The plain, "_fav" and "_down" feeds of a category key; an unknown key gets amoled's.
     */
    public static String[] feeds(String key) {
        // String.valueOf turns a null key into "null", which matches no case, so null gets the
        // default amoled feeds instead of a NullPointerException from the switch. Each call
        // returns a new array in the order plain, favourite, download, so a caller may change its
        // array without affecting another caller's. Some keys differ from their folder: "animal"
        // gives the DongVat feeds, "abstract" the Truutuong feeds and "anime" the Hoathinh feeds,
        // while "people" and "amoled" both reach the default.
        switch (String.valueOf(key)) {
            case "nature": return new String[]{Nature_Xml_Url, NatureFav_Xml_Url, NatureDown_Xml_Url};
            case "flower": return new String[]{Flower_Xml_Url, FlowerFav_Xml_Url, FlowerDown_Xml_Url};
            case "animal": return new String[]{DongVat_Xml_Url, DongVatFav_Xml_Url, DongVatDown_Xml_Url};
            case "abstract": return new String[]{Truutuong_Xml_Url, TruutuongFav_Xml_Url, TruutuongDown_Xml_Url};
            case "car": return new String[]{Car_Xml_Url, CarFav_Xml_Url, CarDown_Xml_Url};
            case "anime": return new String[]{Hoathinh_Xml_Url, HoathinhFav_Xml_Url, HoathinhDown_Xml_Url};
            case "tablet": return new String[]{Tablet_Xml_Url, TabletFav_Xml_Url, TabletDown_Xml_Url};
            case "love": return new String[]{Love_Xml_Url, LoveFav_Xml_Url, LoveDown_Xml_Url};
            case "vector": return new String[]{Vector_Xml_Url, VectorFav_Xml_Url, VectorDown_Xml_Url};
            case "food": return new String[]{Food_Xml_Url, FoodFav_Xml_Url, FoodDown_Xml_Url};
            case "dark": return new String[]{Dark_Xml_Url, DarkFav_Xml_Url, DarkDown_Xml_Url};
            case "macro": return new String[]{Macro_Xml_Url, MacroFav_Xml_Url, MacroDown_Xml_Url};
            case "other": return new String[]{Other_Xml_Url, OtherFav_Xml_Url, OtherDown_Xml_Url};
            case "hottrends": return new String[]{Hottrends_Xml_Url, HottrendsFav_Xml_Url, HottrendsDown_Xml_Url};
            // Matching is exact and case-sensitive, so for example "Nature" or "macro " with a
            // trailing space also yields the amoled feeds.
            default: return new String[]{Amoled_Xml_Url, AmoledFav_Xml_Url, AmoledDown_Xml_Url};
        }
    }




}
