package app.adkit.core;

import adsdk.NoFillNetwork;
import android.app.Activity;

/**
 * Stand-in for the ad SDK's interstitials: the network never fills, so a load does nothing and a show
 * closes at once, handing the screen on.
 */
public class InterstitialAdManager {
    public static final InterstitialAdManager instance = new InterstitialAdManager();

    public static InterstitialAdManager getInstance() {
        return instance;
    }

    public void loadInterstitial(Activity activity, String accountType, String id, String accountNo, boolean preload, String tag) {
    }

    public void showInterstitial(Activity activity, String accountType, String id, String accountNo, InterstitialListener listener, boolean showLoader, boolean preload, String tag) {
        NoFillNetwork.fullScreenShows++;
        listener.onComplete(NoFillNetwork.NO_FILL);
    }

    public interface InterstitialListener {
        void onComplete(String result);
    }
}
