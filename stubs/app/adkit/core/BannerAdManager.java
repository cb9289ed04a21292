package app.adkit.core;

import adsdk.NoFillNetwork;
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
        listener.onAdFailed(NoFillNetwork.NO_FILL);
    }

    public interface BannerListener {
        void onAdClosed();
        void onAdFailed(String message);
        void onAdLoaded(View view);
    }
}
