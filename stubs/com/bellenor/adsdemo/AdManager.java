package com.bellenor.adsdemo;

import adsdk.NoFillNetwork;
import android.app.Activity;

/**
 * Stand-in for the ad SDK's interstitials: the network never fills, so a load does nothing and a show
 * closes at once, handing the screen on.
 */
public class AdManager {
    public static final AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    public void loadAd(Activity activity, String accountType, String id, String accountNo, boolean preload, String tag) {
    }

    public void showAd(Activity activity, String accountType, String id, String accountNo, AdCallback listener, boolean showLoader, boolean preload, String tag) {
        NoFillNetwork.fullScreenShows++;
        listener.onComplete(NoFillNetwork.NO_FILL);
    }

    public interface AdCallback {
        void onComplete(String result);
    }
}
