package com.ads.manager;

import adsdk.NoFillNetwork;
import android.app.Activity;

/**
 * Stand-in for the ad SDK's interstitials: the network never fills, so a load does nothing and a show
 * closes at once, handing the screen on.
 */
public class InterstitialAds {
    public static final InterstitialAds instance = new InterstitialAds();

    public static InterstitialAds getInstance() {
        return instance;
    }

    public void loadAd(Activity activity, String accountType, String id, String accountNo, boolean preload, String tag) {
    }

    public void showAd(Activity activity, String accountType, String id, String accountNo, OnAdClosedListener listener, boolean showLoader, boolean preload, String tag) {
        NoFillNetwork.fullScreenShows++;
        listener.onAdClosed(NoFillNetwork.NO_FILL);
    }

    public interface OnAdClosedListener {
        void onAdClosed(String message);
    }
}
