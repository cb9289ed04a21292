package adsdk.common.manager;

import adsdk.NoFillNetwork;
import android.app.Activity;

/**
 * Stand-in for the ad SDK's interstitials: the network never fills, so a load does nothing and a show
 * closes at once, handing the screen on.
 */
public class InterstitialAdsManager {
    public static final InterstitialAdsManager instance = new InterstitialAdsManager();

    public static InterstitialAdsManager getInstance() {
        return instance;
    }

    public void loadInterstitialAd(Activity activity, String accountType, String id, String accountNo, boolean preload, String tag) {
    }

    public void showInterstitialAd(Activity activity, String accountType, String id, String accountNo, InterstitialAdListener listener, boolean showLoader, boolean preload, String tag) {
        NoFillNetwork.fullScreenShows++;
        listener.onAdClosed(NoFillNetwork.NO_FILL);
    }

    public interface InterstitialAdListener {
        void onAdClosed(String message);
    }
}
