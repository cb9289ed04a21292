/*
 * Shows the home screen that routes to four destination screens, where a click may first pass
 * through an interstitial ad. onCreate wires the back arrow and the optional GIF promo, binds the
 * views and attaches the click listeners. It also hides the streaming button unless the stored
 * splash config has its live flag on. Each onStart requests a native ad, an exit-dialog ad and a
 * banner, and preloads the interstitial, so the containers bound in bindViews must exist before
 * onStart. Clicks and back presses compare a counter with the stored click-count preference and
 * show the preloaded interstitial only on a match, navigating from its completion callback.
 */
package com.valnotor.livecrickettv2022.livehdcricket.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.NativeAdLayout;
import com.valnotor.livecrickettv2022.livehdcricket.R;
import com.valnotor.livecrickettv2022.livehdcricket.common.Constants;
import com.valnotor.livecrickettv2022.livehdcricket.model.AdsDataModel;

import adsdk.AdManager;
import adsdk.BannerAdManager;
import adsdk.FullScreenAdManager;
import adsdk.links.AdLinks;
import app.ads.AdsProvider;
import app.ads.AppPrefs;
import app.ads.AppUtils;
import app.dialog.LoadingActivity;

import pl.droidsonroids.gif.GifImageView;

/**
 * Home screen with four entry buttons, plus native, exit-dialog, banner and interstitial ad slots
 * that are refreshed on every start.
 */
public class SelectedScreenActivity extends LoadingActivity implements View.OnClickListener {

    //Ad Related Start

    public LinearLayout bannerLayout;
    /**
     * nativeAdsLayout is shown and hidden together with mainSelectionView by the native ad
     * callbacks in showNativeAd.
     */
    public RelativeLayout nativeAdsLayout, smallNativeAdsLayout;

    /**
     * placeholderLayout and nativeAdContainer are looked up inside mainSelectionView and passed to
     * AdManager as the target containers for the native and exit-dialog ads.
     */
    public FrameLayout placeholderLayout;
    public View mainSelectionView;
    public NativeAdLayout nativeAdContainer;

    /**
     * Requests the exit-dialog ad for the given slot, using the account type and id that
     * AdsProvider maps to that slot. When it loads, a native ad for the same slot is requested
     * again with Constants.AD_TAG rather than the adType passed in, so the native container is
     * refreshed after the dialog ad arrives. Close and failure only log.
     */
    public final void showExitAd(final int type, String adType) {
        AdsDataModel data = AdsProvider.getAdsForSlot(type);
        AdManager.getInstance().showExitDialogAd(activity, data.getAccountType(), data.getId(), new AdManager.AdListener() {
            @Override
            public void onLoaded(String tag) {
                Log.e("Ads Exit Dlg==>", "" + tag);
                showNativeAd(type, Constants.AD_TAG);
            }

            @Override
            public void onClosed() {
                Log.e(" Ads Exit Dlg ==>", "Close fb Yes");

            }

            @Override
            public void onFailed(String tag) {
                Log.e("Ads Exit Dlg==>", "" + tag);
            }
        }, type, placeholderLayout, adType);
    }

    /**
     * Loads a native ad into nativeAdContainer. Only the account type comes from AdsProvider; the
     * slot number itself is passed through to AdManager. On load the whole selection block and the
     * native layout become visible. On close or failure both are hidden, so a missing ad leaves no
     * empty frame on screen.
     */
    public final void showNativeAd(final int type, String adType) {
        AdsDataModel data = AdsProvider.getAdsForSlot(type);
        AdManager.getInstance().showNativeAd(activity, data.getAccountType(), type, new AdManager.AdListener() {


            @Override
            public void onLoaded(String tag) {
                Log.e("Display Nativ Ads==>", "" + tag);
                mainSelectionView.setVisibility(View.VISIBLE);
                nativeAdsLayout.setVisibility(View.VISIBLE);

            }

            @Override
            public void onClosed() {
                mainSelectionView.setVisibility(View.GONE);
                nativeAdsLayout.setVisibility(View.GONE);
                Log.e("Resmeg ==>", "Close fb Yes");
            }

            @Override
            public void onFailed(String tag) {
                mainSelectionView.setVisibility(View.GONE);
                nativeAdsLayout.setVisibility(View.GONE);
                Log.e("Display Nativ Ads==>", "" + tag);
            }
        }, nativeAdContainer, placeholderLayout, adType);
    }

    /**
     * Loads a banner from the primary ad account with its configured size, id and account number.
     * On success any earlier banner view is removed before the new one is added, so repeated
     * onStart calls do not stack banners. On failure the strip is emptied and collapsed. Both
     * callbacks skip the layout work if bannerLayout is null.
     */
    public final void showBannerAd(String adType) {

        AdsDataModel data = AdsProvider.getPrimaryAds();
        BannerAdManager.getInstance().loadBanner(activity, data.getAccountType(), data.getAddSize(), data.getId(), new BannerAdManager.BannerAdListener() {
            @Override
            public void onLoaded(View view) {
                if (bannerLayout != null) {
                    bannerLayout.setVisibility(View.VISIBLE);
                    bannerLayout.removeAllViews();
                    bannerLayout.addView(view);
                }
            }

            @Override
            public void onFailed(String tag) {
                Log.e("Error banner", tag);

                if (bannerLayout != null) {
                    bannerLayout.setVisibility(View.GONE);
                    bannerLayout.removeAllViews();
                }
            }

            @Override
            public void onClosed() {

            }
        }, data.getAccountNo(), adType);
    }

    /**
     * Static entry point that simply forwards to showNativeAd on the given instance with the same
     * slot and tag.
     */
    public static void showNativeAdFromCallback(SelectedScreenActivity selectedScreenActivity, int type, String adType) {
        selectedScreenActivity.showNativeAd(type, adType);
    }

    // Ad Related END

    public Button fantasyTipsButton, liveMatchesButton, streamingButton;

    /**
     * Holds this instance, assigned in onCreate before any view setup. The ad managers and every
     * Intent built here use it as their Context, so it must be set before onStart or any click
     * handler runs.
     */
    public Activity activity;

    /**
     * Routes the three button fields plus the completed-matches button through onClick. It depends
     * on bindViews having filled the button fields first, which the call order in onCreate
     * ensures.
     */
    public final void setClickListeners() {
        fantasyTipsButton.setOnClickListener(this);
        liveMatchesButton.setOnClickListener(this);
        streamingButton.setOnClickListener(this);
        findViewById(R.id.btnCompletedMatches).setOnClickListener(this);
    }

    public final void setupBackArrowAndQuiz() {
        findViewById(R.id.ivBackArrow).setOnClickListener(view -> {
            onBackPressed();
        });
        // The GIF promo appears only when the stored mode preference is non-blank and equals "2",
        // ignoring case; any other value keeps it hidden. Tapping it opens AdLinks.firstUrl
        // through a view intent, and SplashActivity replaces that URL when the remote config
        // supplies a valid one.
        if (!AppUtils.isBlank(AppPrefs.getString(Constants.PREF_GIF_AD_MODE)) && AppPrefs.getString(Constants.PREF_GIF_AD_MODE).equalsIgnoreCase("2")) {
            GifImageView adImg = findViewById(R.id.givQuize);
            adImg.setImageResource(AdLinks.getGifResource());
            adImg.setVisibility(View.VISIBLE);
            findViewById(R.id.rlADGIF).setVisibility(View.VISIBLE);
            findViewById(R.id.rlADGIF).setOnClickListener((view) -> {

                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdLinks.firstUrl)));
            });
        }
    }

    public final void bindViews() {

        nativeAdsLayout = findViewById(R.id.rlNativeAds);
        smallNativeAdsLayout = findViewById(R.id.rlSmallNativeAds);
        fantasyTipsButton = findViewById(R.id.btnFantacyTips);
        liveMatchesButton = findViewById(R.id.btnLiveMatches);
        streamingButton = findViewById(R.id.btnStreaming);
        bannerLayout = findViewById(R.id.llBanner);
        mainSelectionView = findViewById(R.id.llMainSelection);
        // These two lookups search inside mainSelectionView, so that view must be bound on the
        // line above first.
        nativeAdContainer = mainSelectionView.findViewById(R.id.nativeAdContainer);
        placeholderLayout = mainSelectionView.findViewById(R.id.flPlaceholder);
        findViewById(R.id.llSlcCate).startAnimation(AnimationUtils.
                loadAnimation(this, R.anim.zoom_in1));
    }

    @Override
    public void onBackPressed() {

        // When the config enables back ads, each back press increments a separate back counter. If
        // the counter equals the stored click count, the interstitial is shown and leaving
        // continues from its callback; otherwise the screen leaves at once. Leaving first starts
        // TrendingAppsActivity unless the config's start flag is set, then finishes this screen.
        if (AppPrefs.getSplashAd() != null && AppPrefs.getSplashAd().getBack()) {
            if (AppUtils.incrementBackAdCount(activity) == AppPrefs.getLong(Constants.PREF_AD_CLICK_COUNT)) {
                AdsDataModel data = AdsProvider.getSecondaryAds();
                // This interstitial was preloaded in onStart. The isCompleted value is not read,
                // so navigation happens whether or not the ad actually played.
                FullScreenAdManager.getInstance().showAd(activity, data.getAccountType(), data.getId(), data.getAccountNo(), isCompleted -> {
                    if (!AppPrefs.getSplashAd().getStart())
                        startActivity(new Intent(activity, TrendingAppsActivity.class));
                    finish();
                }, true, true, Constants.AD_TAG);
            } else {
                if (!AppPrefs.getSplashAd().getStart())
                    startActivity(new Intent(activity, TrendingAppsActivity.class));
                finish();
            }
        } else {
            if (!AppPrefs.getSplashAd().getStart())
                startActivity(new Intent(activity, TrendingAppsActivity.class));
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        AdsDataModel data;
        if (view.getId() == R.id.btnFantacyTips) {
            // Example: with a stored count of 3, only a click whose incrementAdCount result is 3
            // shows the interstitial. Every other click falls through to the direct intent built
            // in the else branch. All four buttons apply the same check.
            if (AppUtils.incrementAdCount(activity) == AppPrefs.getLong(Constants.PREF_AD_CLICK_COUNT)) {
                data = AdsProvider.getSecondaryAds();
                FullScreenAdManager.getInstance().showAd(activity, data.getAccountType(), data.getId(), data.getAccountNo(), isCompleted -> {
                    startActivity(new Intent(activity, UpcomingMatchesActivity.class));
                }, true, true, Constants.AD_TAG);
                // Returning here skips the startActivity at the end of the method, so the target
                // opens only once, from the ad callback.
                return;
            } else {
                intent = new Intent(activity, UpcomingMatchesActivity.class);
            }
        } else if (view.getId() == R.id.btnLiveMatches) {
            if (AppUtils.incrementAdCount(activity) == AppPrefs.getLong(Constants.PREF_AD_CLICK_COUNT)) {
                data = AdsProvider.getSecondaryAds();
                FullScreenAdManager.getInstance().showAd(activity, data.getAccountType(), data.getId(), data.getAccountNo(), isCompleted -> {
                    // The live and streaming buttons both open LiveMatchesActivity. Only the
                    // "from" extra tells them apart: "1" here and "2" for streaming.
                    startActivity(new Intent(activity, LiveMatchesActivity.class).putExtra("from", "1"));
                }, true, true, Constants.AD_TAG);
                return;
            } else {
                intent = new Intent(activity, LiveMatchesActivity.class).putExtra("from", "1");
            }
        } else if (view.getId() == R.id.btnStreaming) {
            if (AppUtils.incrementAdCount(activity) == AppPrefs.getLong(Constants.PREF_AD_CLICK_COUNT)) {
                data = AdsProvider.getSecondaryAds();
                FullScreenAdManager.getInstance().showAd(activity, data.getAccountType(), data.getId(), data.getAccountNo(), isCompleted -> {
                    startActivity(new Intent(activity, LiveMatchesActivity.class).putExtra("from", "2"));
                }, true, true, Constants.AD_TAG);
                return;
            } else {
                intent = new Intent(activity, LiveMatchesActivity.class).putExtra("from", "2");
            }
        } else if (view.getId() == R.id.btnCompletedMatches) {
            if (AppUtils.incrementAdCount(activity) == AppPrefs.getLong(Constants.PREF_AD_CLICK_COUNT)) {
                data = AdsProvider.getSecondaryAds();
                FullScreenAdManager.getInstance().showAd(activity, data.getAccountType(), data.getId(), data.getAccountNo(), isCompleted -> {
                    startActivity(new Intent(activity, ComSeriesActivity.class));
                }, true, true, Constants.AD_TAG);
                return;
            } else
                intent = new Intent(activity, ComSeriesActivity.class);

        } else {
            // For an unrecognised view id, intent is still null, and returning keeps startActivity
            // from being called with it.
            return;
        }
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_screen);

        activity = this;
        // setupBackArrowAndQuiz finds its own views by id, so it does not depend on bindViews
        // having run.
        setupBackArrowAndQuiz();
        bindViews();
        setClickListeners();
        // The streaming button's visibility follows the live flag of the splash config that
        // AppPrefs holds.
        if (AppPrefs.getSplashAd().getLive()) {
            streamingButton.setVisibility(View.VISIBLE);
        } else {
            streamingButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including on return from a destination screen. Every ad slot is
        // re-requested each time, and a fresh interstitial is loaded for the next counted click or
        // back press.
        showNativeAd(Constants.NATIVE_AD_TYPE, Constants.AD_TAG);
        showExitAd(Constants.NATIVE_AD_TYPE, Constants.AD_TAG);
        showBannerAd(Constants.AD_TAG);

        AdsDataModel data = AdsProvider.getSecondaryAds();
        FullScreenAdManager.getInstance().loadAd(activity, data.getAccountType(), data.getId(), data.getAccountNo(), true, Constants.AD_TAG);
    }
}
