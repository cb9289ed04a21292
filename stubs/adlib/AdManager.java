package adlib;

import adsdk.NoFillNetwork;
import android.app.Activity;
import android.widget.FrameLayout;
import com.facebook.ads.NativeAdLayout;

/**
 * Stand-in for the ad SDK's list native ads: the network never fills, so every request fails at once
 * and the screen hides the slot.
 */
public class AdManager {
    public static final AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    public void showNativeAd(Activity activity, String accountType, int slot, AdListener listener, NativeAdLayout container, FrameLayout placeholder, String tag) {
        listener.onAdFailed(NoFillNetwork.NO_FILL);
    }

    public void showAdInPlaceholder(Activity activity, String accountType, String id, AdListener listener, int slot, FrameLayout placeholder, String tag) {
        listener.onAdFailed(NoFillNetwork.NO_FILL);
    }

    public interface AdListener {
        void onAdClosed();
        void onAdFailed(String message);
        void onAdLoaded(String message);
    }
}
