package adsdk;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's full-screen ads: the network never fills, so a load does nothing and a show
 * closes at once, handing the screen on.
 */
public class FullScreenAdManager {
    public static final FullScreenAdManager instance = new FullScreenAdManager();

    public static FullScreenAdManager getInstance() {
        return instance;
    }

    public void loadAd(Activity activity, String accountType, String id, String accountNo, boolean preload, String tag) {
    }

    public void showAd(Activity activity, String accountType, String id, String accountNo, AdCallback listener, boolean showLoader, boolean preload, String tag) {
        NoFillNetwork.fullScreenShows++;
        listener.onComplete(true);
    }

    public interface AdCallback {
        void onComplete(boolean isCompleted);
    }
}
