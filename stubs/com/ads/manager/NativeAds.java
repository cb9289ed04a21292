package com.ads.manager;

import adsdk.NoFillNetwork;
import android.app.Activity;
import android.widget.FrameLayout;
import com.facebook.ads.NativeAdLayout;

/**
 * Stand-in for the ad SDK's native ads: the network never fills, so every request fails at once
 * and the screen hides the slot.
 */
public class NativeAds {
    public static final NativeAds instance = new NativeAds();

    public static NativeAds getInstance() {
        return instance;
    }

    public void showAd(Activity activity, String accountType, int slot, NativeAdListener listener, NativeAdLayout container, FrameLayout placeholder, String tag) {
        listener.onAdFailed(NoFillNetwork.NO_FILL);
    }

    public void loadAd(Activity activity, String accountType, String id, NativeAdListener listener, int slot, FrameLayout placeholder, String tag) {
        listener.onAdFailed(NoFillNetwork.NO_FILL);
    }

    public interface NativeAdListener {
        void onAdClosed();
        void onAdFailed(String message);
        void onAdLoaded(String message);
    }
}
