package adlib.promo;

import com.valnotor.livecrickettv2022.livehdcricket.R;

/**
 * Stand-in for the ad SDK's promo links: the URLs stay empty until the app sets them, and
 * the promo image is the placeholder GIF.
 */
public class PromoGif {
    public static String promoUrl = "";

    public static int getGifResource() {
        return R.drawable.promo_gif;
    }
}
