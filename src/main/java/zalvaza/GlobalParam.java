/*
 * Mutable static settings shared across the app: the log tag, ad unit IDs, switches that turn ad
 * types off, and the counters that pace interstitials in InterstitialAd.
 */
package zalvaza;

public class GlobalParam {
    public static String LOG = "tiaoyou_apk";
    public static String bannerAdId = "";
    public static String interstitialAdId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String RewardedVideoAdId = "YOUR_REWARDED_AD_UNIT_ID";

    public static String tenjinKey = "YOUR_TENJIN_API_KEY";

    /**
     * Every show path checks this together with the matching switch below, so setting it alone
     * turns off all three ad types.
     */
    public static boolean no_ad = false;  // 关闭广告，优先级最高；
    public static boolean no_banner = false; // 控制关闭banner， YES-关闭  NO-打开banner
    public static boolean no_video = false;  // 控制关闭激励视频，YES-关闭  NO-打开激励视频
    public static boolean no_chaping = false; // 控制关闭插屏， YES-关闭插屏 NO-打开插屏

    public static boolean networkCheckSwitch = true;

    /**
     * With the value 0, the cooldown check in ShowInterstitialByCd does not block a show.
     */
    public static int chaping_time = 0; //插屏显示时间间隔，单位：秒
    public static int chaping_game_start = 10; //第N次触发事件开始出插屏
    public static int chaping_game = 5;  //每局多少次事件触发一次插屏

    public static boolean breakNetShowed = false;
}
