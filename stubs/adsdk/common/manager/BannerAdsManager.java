package adsdk.common.manager;

import adsdk.NoFillNetwork;
import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner ads: the network never fills, so a request fails at once
 * and the screen hides the banner.
 */
public class BannerAdsManager {
    public static final BannerAdsManager instance = new BannerAdsManager();

    public static BannerAdsManager getInstance() {
        return instance;
    }

    public void showBannerAd(Activity activity, String accountType, String addSize, String id, BannerAdListener listener, String accountNo, String tag) {
        listener.onAdFailed(NoFillNetwork.NO_FILL);
    }

    public interface BannerAdListener {
        void onAdClosed();
        void onAdFailed(String message);
        void onAdLoaded(View view);
    }
}
