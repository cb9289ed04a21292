package adsdk;

import android.app.Activity;
import android.widget.FrameLayout;
import com.facebook.ads.NativeAdLayout;

/**
 * Stand-in for the ad SDK's native and exit-dialog ads: the network never fills, so every request fails at once
 * and the screen hides the slot.
 */
public class AdManager {
    public static final AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    public void showNativeAd(Activity activity, String accountType, int slot, AdListener listener, NativeAdLayout container, FrameLayout placeholder, String tag) {
        listener.onFailed(NoFillNetwork.NO_FILL);
    }

    public void showExitDialogAd(Activity activity, String accountType, String id, AdListener listener, int slot, FrameLayout placeholder, String tag) {
        listener.onFailed(NoFillNetwork.NO_FILL);
    }

    public void loadNativeAd(Activity activity, String accountType, int slot, AdListener listener, NativeAdLayout container, FrameLayout placeholder, String tag) {
        showNativeAd(activity, accountType, slot, listener, container, placeholder, tag);
    }

    public void loadExitAd(Activity activity, String accountType, String id, AdListener listener, int slot, FrameLayout placeholder, String tag) {
        showExitDialogAd(activity, accountType, id, listener, slot, placeholder, tag);
    }

    public interface AdListener {
        void onLoaded(String tag);
        void onClosed();
        default void onFailed(String tag) {
            onError(tag);
        }
        default void onError(String message) {
        }
    }
}
