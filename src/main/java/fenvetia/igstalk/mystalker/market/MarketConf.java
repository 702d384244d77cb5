/*
 * Holds shared constants: the purchases API key, the entitlement ID checked after buying, and the
 * carousel timing in milliseconds.
 */
package fenvetia.igstalk.mystalker.market;

public class MarketConf
{
    public static String API_KEY = "YOUR_REVENUECAT_API_KEY";
    public static String PRO_ENTITLEMENT = "ProSubs";
    public static long SLIDER_DELAY = 1_800L;
    public static long SLIDER_PERIOD = 1_800L;

}
