package app.adkit.core;

import adsdk.common.manager.NativeAdsManager;

/**
 * Stand-in for the ad SDK's native ads under this name: the same no-fill native ads as
 * adsdk.common.manager's.
 */
public class NativeAdManager extends NativeAdsManager {
}
