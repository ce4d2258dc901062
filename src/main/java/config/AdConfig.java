/*
 * Static holder with no instances. One callback writes the fields, and the ad loaders and screens
 * read them, so the values last for the whole process.
 */
package config;

/**
 * Ad unit ids and the subscription flag. RemoteConfigCallback fills them from the config answer;
 * until then they are null, and every loader skips its request while its id is empty.
 */
public final class AdConfig {
    public static String splashAdId;
    public static String bannerAdId;
    public static String interstitialAdId;
    public static String nativeAdId;
    public static String appOpenAdId;
    // No line writes it, so app-open ads are requested while it stays false.
    public static boolean adsDisabled;
    public static boolean isSubscribed;

    private AdConfig() {
    }
}
