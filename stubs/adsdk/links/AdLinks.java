package adsdk.links;

import com.valnotor.livecrickettv2022.livehdcricket.R;

/**
 * Stand-in for the ad SDK's promo links: the URLs stay empty until the app sets them, and
 * the promo image is the placeholder GIF.
 */
public class AdLinks {
    public static String firstUrl = "";
    public static String secondUrl = "";
    public static String thirdUrl = "";

    public static int getGifResource() {
        return R.drawable.promo_gif;
    }
}
