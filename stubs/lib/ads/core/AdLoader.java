package lib.ads.core;

import adsdk.NoFillNetwork;
import android.app.Activity;

/**
 * Stand-in for the ad SDK's full-screen ads: the network never fills, so a load does nothing and a show
 * closes at once, handing the screen on.
 */
public class AdLoader {
    public static final AdLoader instance = new AdLoader();

    public static AdLoader getInstance() {
        return instance;
    }

    public void showAd(Activity activity, String accountType, String id, String accountNo, ResultListener listener, boolean showLoader, boolean preload, String tag) {
        NoFillNetwork.fullScreenShows++;
        listener.onResult(NoFillNetwork.NO_FILL);
    }

    public interface ResultListener {
        void onResult(String result);
    }
}
