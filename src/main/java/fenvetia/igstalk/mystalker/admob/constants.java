/*
 * Holds the ad unit ids and the display switches read by AdmobAds and InterstitialAds.
 */
package fenvetia.igstalk.mystalker.admob;

public class constants {
    public static final String APP_ID = "ca-app-pub-XXXXXXXXXXXXXXXX~APP_ID";

    public final static String BANNER_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_UNIT_ID";
    public final static String INTERSTITIAL_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_UNIT_ID";

    public final static String ODULLU_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/REWARDED_UNIT_ID";
    /**
     * These switches are non-final boxed Booleans, so they can be changed at runtime. AdmobAds
     * unboxes them, so they must stay non-null.
     */
    public static Boolean SHOW_BANNER = true;

    public static Boolean SHOW_INTERSTITIAL = true;

}
