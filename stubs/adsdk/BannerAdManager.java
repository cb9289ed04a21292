package adsdk;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner ads: the network never fills, so a request fails at once
 * and the screen hides the banner.
 */
public class BannerAdManager {
    public static final BannerAdManager instance = new BannerAdManager();

    public static BannerAdManager getInstance() {
        return instance;
    }

    public void loadBanner(Activity activity, String accountType, String addSize, String id, BannerListener listener, String accountNo, String tag) {
        listener.onFailed(NoFillNetwork.NO_FILL);
    }

    public interface BannerListener {
        void onLoaded(View view);
        void onClosed();
        default void onFailed(String tag) {
            onError(tag);
        }
        default void onError(String message) {
        }
    }

    public interface BannerAdListener extends BannerListener {
    }
}
