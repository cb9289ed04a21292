/*
 * Shows four server buttons for one match taken from the launching intent, and frames them with
 * native, banner and interstitial ads. onCreate reads the match, wires the back arrow and optional
 * GIF promo, finds the views, then wires the buttons. initViews must finish before any ad callback
 * fires, because those callbacks toggle the views it stores. Each onStart requests the two native
 * ads, the banner and an interstitial, and preloads the exit ads. The server buttons and the back
 * button may pass through an interstitial before they navigate or finish, and finishing always
 * returns RESULT_OK with KEY_RESULT set to "Yes".
 */
package com.valnotor.livecrickettv2022.livehdcricket.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.NativeAdLayout;
import com.valnotor.livecrickettv2022.livehdcricket.R;
import com.valnotor.livecrickettv2022.livehdcricket.common.Constants;
import com.valnotor.livecrickettv2022.livehdcricket.model.AdsDataModel;
import com.valnotor.livecrickettv2022.livehdcricket.model.CompletedMatchesModel;

import app.adkit.core.BannerAdManager;
import app.adkit.core.InterstitialAdManager;
import app.adkit.core.NativeAdManager;
import app.adkit.core.promo.PromoAd;
import app.ads.AdsProvider;
import app.ads.AppPrefs;
import app.ads.AppUtils;
import app.dialog.LoadingActivity;

import pl.droidsonroids.gif.GifImageView;

public class LiveServerMultipleLinksButtonsActivity extends LoadingActivity implements View.OnClickListener {

    /**
     * Match read from the intent under KEY_MATCH; stays null when the extra is absent, and is then
     * forwarded as null to the next screen.
     */
    public CompletedMatchesModel match;
    public RelativeLayout nativeAdsLayout;

    public RelativeLayout smallNativeAdsLayout;
    public LinearLayout bannerContainer;
    /**
     * Set to this in onCreate, so the ad managers and anonymous listeners share one context
     * reference; it is null until onCreate runs.
     */
    public Activity activity;

    /**
     * Parent view of the large native ad; its NativeAdLayout and placeholder are looked up inside
     * it.
     */
    public View mainSelectionView;
    public NativeAdLayout mainNativeAdLayout;
    public FrameLayout mainPlaceholder;


    /**
     * Parent view of the small native ad, laid out with the same child ids as the main one.
     */
    public View smallSelectionView;
    public NativeAdLayout smallNativeAdLayout;
    public FrameLayout smallPlaceholder;

    /**
     * Preloads a native ad for the slot into mainPlaceholder. When it loads, loadMainNativeAd runs
     * again for the same slot, so the main ad area is refreshed once the preload is ready. A
     * failure is only logged and leaves the current visibility unchanged.
     */
    public final void showMainExitAd(int adCode, String placement) {
        AdsDataModel exitAdData = AdsProvider.getAdsForSlot(adCode);
        NativeAdManager.getInstance().preloadNativeAd(activity, exitAdData.getAccountType(), exitAdData.getId(), new NativeAdManager.NativeAdListener() {
            @Override
            public void onAdClosed() {
                Log.e(" Ads Exit Dlg ==>", "Close fb Yes");
            }

            @Override
            public void onAdFailed(String error) {
                Log.e("Ads Exit Dlg==>", "" + error);

            }

            @Override
            public void onAdLoaded(String success) {
                Log.e("Ads Exit Dlg==>", "" + success);
                // The retry always passes Constants.AD_PLACEMENT, not the placement given to this
                // method.
                retryMainNativeAd(LiveServerMultipleLinksButtonsActivity.this, adCode, Constants.AD_PLACEMENT);

            }
        }, adCode, mainPlaceholder, placement);
    }

    /**
     * Works like showMainExitAd but targets smallPlaceholder, and on load calls loadSmallNativeAd
     * for the slot.
     */
    public final void showSmallExitAd(int adCode, String placement) {
        AdsDataModel exitAdData = AdsProvider.getAdsForSlot(adCode);
        NativeAdManager.getInstance().preloadNativeAd(activity, exitAdData.getAccountType(), exitAdData.getId(), new NativeAdManager.NativeAdListener() {
            @Override
            public void onAdClosed() {
                Log.e(" Ads Exit Dlg ==>", "Close fb Yes");
            }

            @Override
            public void onAdFailed(String error) {
                Log.e("Ads Exit Dlg==>", "" + error);

            }

            @Override
            public void onAdLoaded(String success) {
                Log.e("Ads Exit Dlg==>", "" + success);
                retrySmallNativeAd(LiveServerMultipleLinksButtonsActivity.this, adCode, Constants.AD_PLACEMENT);

            }
        }, adCode, smallPlaceholder, placement);
    }

    /**
     * Shows the native ad for the slot in the main container and keeps both mainSelectionView and
     * nativeAdsLayout in step with the result. Loaded makes both visible, while closed or failed
     * hides both. The callbacks dereference fields set in initViews, so this must not run before
     * initViews.
     */
    public final void loadMainNativeAd(int adCode, String placement) {
        AdsDataModel adModel = AdsProvider.getAdsForSlot(adCode);
        NativeAdManager.getInstance().showNativeAd(activity, adModel.getAccountType(), adCode, new NativeAdManager.NativeAdListener() {
            @Override
            public void onAdClosed() {
                mainSelectionView.setVisibility(View.GONE);
                nativeAdsLayout.setVisibility(View.GONE);
                Log.e("Resmeg ==>", "Close fb Yes");
            }

            @Override
            public void onAdFailed(String error) {
                mainSelectionView.setVisibility(View.GONE);
                nativeAdsLayout.setVisibility(View.GONE);
                Log.e("Display Nativ Ads==>", "" + error);

            }

            @Override
            public void onAdLoaded(String success) {
                Log.e("Display Nativ Ads==>", "" + success);
                mainSelectionView.setVisibility(View.VISIBLE);
                nativeAdsLayout.setVisibility(View.VISIBLE);

            }
        }, mainNativeAdLayout, mainPlaceholder, placement);
    }

    /**
     * Same flow as loadMainNativeAd, but drives the small selection view and smallNativeAdsLayout.
     */
    public final void loadSmallNativeAd(int adCode, String placement) {
        AdsDataModel adModel = AdsProvider.getAdsForSlot(adCode);
        NativeAdManager.getInstance().showNativeAd(activity, adModel.getAccountType(), adCode, new NativeAdManager.NativeAdListener() {
            @Override
            public void onAdClosed() {
                smallSelectionView.setVisibility(View.GONE);
                smallNativeAdsLayout.setVisibility(View.GONE);
                Log.e("Resmeg ==>", "Close fb Yes");
            }

            @Override
            public void onAdFailed(String error) {
                smallSelectionView.setVisibility(View.GONE);
                smallNativeAdsLayout.setVisibility(View.GONE);
                Log.e("Display Nativ Ads==>", "" + error);

            }

            @Override
            public void onAdLoaded(String success) {
                Log.e("Display Nativ Ads==>", "" + success);
                smallSelectionView.setVisibility(View.VISIBLE);
                smallNativeAdsLayout.setVisibility(View.VISIBLE);

            }
        }, smallNativeAdLayout, smallPlaceholder, placement);
    }

    /**
     * Loads a banner from the primary ad config, not a per-slot one. A failure hides and empties
     * the container. A success clears it before adding the new view, so the repeated loads from
     * each onStart never stack banners.
     */
    public final void loadBannerAd(String placement) {
        AdsDataModel adsModel = AdsProvider.getPrimaryAds();
        BannerAdManager.getInstance().loadBanner(activity, adsModel.getAccountType(), adsModel.getAddSize(), adsModel.getId(), new BannerAdManager.BannerListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailed(String msg) {
                Log.e("Error banner", msg);
                if (bannerContainer != null) {
                    bannerContainer.setVisibility(View.GONE);
                    bannerContainer.removeAllViews();
                }
            }

            @Override
            public void onAdLoaded(View v) {
                if (bannerContainer != null) {
                    bannerContainer.setVisibility(View.VISIBLE);
                    bannerContainer.removeAllViews();
                    bannerContainer.addView(v);
                }
            }
        }, adsModel.getAccountNo(), placement);
    }


    /**
     * Leaves match untouched when the KEY_MATCH extra is missing.
     */
    public final void readIntentMatch() {
        Intent intent = getIntent();
        if (intent.hasExtra(Constants.KEY_MATCH)) {
            match = (CompletedMatchesModel) intent.getSerializableExtra(Constants.KEY_MATCH);
        }
    }

    /**
     * Only btnServer1 holds real logic. The other three buttons call its performClick, so every
     * button shares one counter check and opens the same screen with the same match.
     */
    public final void setupServerButtons() {
        findViewById(R.id.btnServer1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An interstitial is shown only when the count returned by incrementAdCount equals
                // the long stored under KEY_AD_COUNT. For example, with a stored value of 3, only
                // a returned count of 3 shows the ad and every other click navigates at once. When
                // the ad is shown, navigation waits until its callback runs.
                if (AppUtils.incrementAdCount(activity) == AppPrefs.getLong(Constants.KEY_AD_COUNT)) {
                    AdsDataModel adsSlot = AdsProvider.getSecondaryAds();
                    InterstitialAdManager.getInstance().showInterstitial(activity, adsSlot.getAccountType(), adsSlot.getId(), adsSlot.getAccountNo(), result -> {
                        startActivity(new Intent(activity, LiveServerMultipleLinksButtons2Activity.class).putExtra(Constants.KEY_MATCH, match));
                    }, true, true, Constants.AD_PLACEMENT);
                } else {
                    startActivity(new Intent(activity, LiveServerMultipleLinksButtons2Activity.class).putExtra(Constants.KEY_MATCH, match));
                }

            }
        });
        findViewById(R.id.btnServer2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates to btnServer1, so each click here still passes through the counter
                // once.
                findViewById(R.id.btnServer1).performClick();
            }
        });
        findViewById(R.id.btnServer3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.btnServer1).performClick();
            }
        });
        findViewById(R.id.btnServer4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.btnServer1).performClick();
            }
        });
    }

    /**
     * The back arrow routes through onBackPressed, so it follows the same ad-and-result path as
     * the system back button. The promo GIF and its container appear only when the stored GIF mode
     * is non-blank and equals "2", ignoring case; otherwise they keep their layout visibility.
     */
    public final void setupBackArrowAndGif() {
        findViewById(R.id.ivBackArrow).setOnClickListener(v -> onBackPressed());
        if (!AppUtils.isBlank(AppPrefs.getString(Constants.KEY_GIF_AD_MODE)) && AppPrefs.getString(Constants.KEY_GIF_AD_MODE).equalsIgnoreCase("2")) {
            GifImageView givQuize = findViewById(R.id.givQuize);
            givQuize.setImageResource(PromoAd.getGifResource());
            givQuize.setVisibility(View.VISIBLE);
            findViewById(R.id.rlADGIF).setVisibility(View.VISIBLE);
            findViewById(R.id.rlADGIF).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens PromoAd.url with ACTION_VIEW, so any app that handles that URI may
                    // receive it.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PromoAd.url)));
                }
            });
        }
    }

    /**
     * Static entry point used from the exit-ad listener to reload the small native ad on the given
     * activity.
     */
    public static void retrySmallNativeAd(LiveServerMultipleLinksButtonsActivity activity, int adCode, String placement) {
        activity.loadSmallNativeAd(adCode, placement);
    }

    public static void retryMainNativeAd(LiveServerMultipleLinksButtonsActivity activity, int adCode, String placement) {
        activity.loadMainNativeAd(adCode, placement);
    }


    /**
     * The main and small selection views use the same child ids (nativeAdContainer,
     * flPlaceholder), so each lookup is scoped to its parent to get two distinct views. A lookup
     * on the activity root would not reliably tell them apart.
     */
    public final void initViews() {
        this.nativeAdsLayout = findViewById(R.id.rlNativeAds);
        this.smallNativeAdsLayout = findViewById(R.id.rlSmallNativeAds);
        bannerContainer = findViewById(R.id.llBanner);
        mainSelectionView = findViewById(R.id.llMainSelection);
        mainNativeAdLayout = mainSelectionView.findViewById(R.id.nativeAdContainer);
        mainPlaceholder = mainSelectionView.findViewById(R.id.flPlaceholder);

        smallSelectionView = findViewById(R.id.llSmallMainSelection);
        smallNativeAdLayout = smallSelectionView.findViewById(R.id.nativeAdContainer);
        smallPlaceholder = smallSelectionView.findViewById(R.id.flPlaceholder);
        findViewById(R.id.llSlcCate).startAnimation(AnimationUtils.loadAnimation(LiveServerMultipleLinksButtonsActivity.this, R.anim.zoom_in1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_server_multiple_links_buttons);
        // Must be set before the setup calls below, since the GIF click listener and the button
        // listeners read this field.
        this.activity = LiveServerMultipleLinksButtonsActivity.this;
        readIntentMatch();
        setupBackArrowAndGif();
        // Runs before setupServerButtons and before onStart, which load ads whose callbacks need
        // these views.
        initViews();
        setupServerButtons();
    }

    @Override
    public void onBackPressed() {


        // The && chain short-circuits, so incrementBackAdCount is consulted only when a splash-ad
        // config exists and its back flag is true. The interstitial appears only when that count
        // equals the stored KEY_AD_COUNT value.
        if (AppPrefs.getSplashAd() != null
                && AppPrefs.getSplashAd().getBack()
                && AppUtils.incrementBackAdCount(activity) == AppPrefs.getLong(Constants.KEY_AD_COUNT)) {


            AdsDataModel secondaryAds = AdsProvider.getSecondaryAds();
            InterstitialAdManager.getInstance().showInterstitial(activity, secondaryAds.getAccountType(), secondaryAds.getId(), secondaryAds.getAccountNo(), new InterstitialAdManager.InterstitialListener() {
                @Override
                public void onComplete(String result) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra(Constants.KEY_RESULT, "Yes");
                    // The result is set inside onComplete, so finishing is deferred until the
                    // interstitial flow reports back.
                    setResult(RESULT_OK, returnIntent);
                    finish();
                }
            }, true, true, Constants.AD_PLACEMENT);

        } else {
            // Without the ad, the same RESULT_OK with "Yes" is returned immediately.
            // super.onBackPressed is not called; finish ends the screen.
            Intent returnIntent = new Intent();
            returnIntent.putExtra(Constants.KEY_RESULT, "Yes");
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }

    @Override
    public void onStart() {
        // onStart runs on every return to the foreground, so all ad requests below repeat each
        // time.
        super.onStart();
        loadMainNativeAd(Constants.NATIVE_AD_SLOT, Constants.AD_PLACEMENT);
        loadSmallNativeAd(Constants.SMALL_NATIVE_AD_SLOT, Constants.AD_PLACEMENT);
        loadBannerAd(Constants.AD_PLACEMENT);

        AdsDataModel secondaryAdData = AdsProvider.getSecondaryAds();
        // Loads an interstitial from the secondary config, the same config the server button and
        // back handlers later show.
        InterstitialAdManager.getInstance().loadInterstitial(activity, secondaryAdData.getAccountType(), secondaryAdData.getId(), secondaryAdData.getAccountNo(), true, Constants.AD_PLACEMENT);


        // Exit-ad preloads start after the direct loads, and each successful preload triggers
        // another load of its slot.
        showMainExitAd(Constants.NATIVE_AD_SLOT, Constants.AD_PLACEMENT);
        showSmallExitAd(Constants.SMALL_NATIVE_AD_SLOT, Constants.AD_PLACEMENT);
    }

    /**
     * Button clicks are handled by the anonymous listeners from setupServerButtons; this interface
     * method does nothing.
     */
    @Override
    public void onClick(View v) {

    }
}
