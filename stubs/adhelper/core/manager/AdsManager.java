package adhelper.core.manager;

import adsdk.NoFillNetwork;
import android.app.Activity;
import android.widget.FrameLayout;
import com.facebook.ads.NativeAdLayout;

/**
 * Stand-in for the ad SDK's native and exit ads: the network never fills, so every request fails at once
 * and the screen hides the slot.
 */
public class AdsManager {
    public static final AdsManager instance = new AdsManager();

    public static AdsManager getInstance() {
        return instance;
    }

    public void displayNativeAd(Activity activity, String accountType, int slot, AdListener listener, NativeAdLayout container, FrameLayout placeholder, String tag) {
        listener.onAdFailed(NoFillNetwork.NO_FILL);
    }

    public void displayExitAd(Activity activity, String accountType, String id, AdListener listener, int slot, FrameLayout placeholder, String tag) {
        listener.onAdFailed(NoFillNetwork.NO_FILL);
    }

    public interface AdListener {
        void onAdClosed();
        void onAdFailed(String message);
        void onAdLoaded(String message);
    }
}
