package adsdk.common.manager.links;

import com.valnotor.livecrickettv2022.livehdcricket.R;

/**
 * Stand-in for the ad SDK's promo links: the URLs stay empty until the app sets them, and
 * the promo image is the placeholder GIF.
 */
public class QuizLinks {
    public static String primaryUrl = "";
    public static String secondaryUrl = "";
    public static String tertiaryUrl = "";

    public static int getGifResource() {
        return R.drawable.promo_gif;
    }

    public static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
