/*
 * Offers two choices for one match taken from the launching intent: a live server list or a
 * scorecard, surrounded by native, banner and interstitial ads. onCreate reads the match, sets up
 * the back arrow and optional GIF promo, finds the views, then registers this activity as the
 * click listener for both buttons. Both buttons go through onClick and share one ad counter. When
 * that count matches the stored value, an interstitial is shown first, and the next screen opens
 * from its callback. Every onStart reloads the ads, and back always returns RESULT_OK with
 * KEY_RESULT "Yes", sometimes after an interstitial.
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

public class LiveServerandScoreCardButtonsActivity extends LoadingActivity implements View.OnClickListener {

    /**
     * Null when the intent lacks KEY_MATCH; it is passed on to either next screen as it is.
     */
    public CompletedMatchesModel match;
    public RelativeLayout nativeAdsLayout;

    public RelativeLayout smallNativeAdsLayout;
    public LinearLayout bannerContainer;
    /**
     * Assigned to this in onCreate; ad managers, listeners and intents use it as their context.
     */
    public Activity activity;

    /**
     * Found in initViews; setupButtons dereferences them, so initViews must run first.
     */
    public Button scoreBoardButton, liveServerButton;
    public View mainSelectionView;
    public NativeAdLayout mainNativeAdLayout;
    public FrameLayout mainPlaceholder;


    public View smallSelectionView;
    public NativeAdLayout smallNativeAdLayout;
    public FrameLayout smallPlaceholder;

    /**
     * Preloads a native ad into mainPlaceholder. On success it reloads the main native ad through
     * retryMainNativeAd, and on failure it only logs.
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
                // Uses Constants.AD_PLACEMENT rather than this method's placement argument.
                retryMainNativeAd(LiveServerandScoreCardButtonsActivity.this, adCode, Constants.AD_PLACEMENT);

            }
        }, adCode, mainPlaceholder, placement);
    }

    /**
     * Mirror of showMainExitAd for smallPlaceholder; success triggers loadSmallNativeAd.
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
                retrySmallNativeAd(LiveServerandScoreCardButtonsActivity.this, adCode, Constants.AD_PLACEMENT);

            }
        }, adCode, smallPlaceholder, placement);
    }

    /**
     * Displays the slot's native ad in the main container. Loaded shows both mainSelectionView and
     * nativeAdsLayout, while closed or failed hides both. The callbacks assume initViews has
     * already filled these fields.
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
     * Same as loadMainNativeAd, applied to the small selection view and smallNativeAdsLayout.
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
     * Requests a banner using the primary ad config. On success the container is cleared before
     * the new view is added, so repeated onStart loads keep a single banner. On failure it is
     * hidden and emptied.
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
     * Keeps match unchanged if the intent has no KEY_MATCH extra.
     */
    public final void readIntentMatch() {
        Intent intent = getIntent();
        if (intent.hasExtra(Constants.KEY_MATCH)) {
            match = (CompletedMatchesModel) intent.getSerializableExtra(Constants.KEY_MATCH);
        }
    }


    /**
     * Both buttons route to this activity's onClick; calling this before initViews would throw,
     * because both fields would still be null.
     */
    public final void setupButtons() {
        liveServerButton.setOnClickListener(this);
        scoreBoardButton.setOnClickListener(this);
    }

    /**
     * The back arrow calls onBackPressed so it takes the same result path as system back. The GIF
     * promo is shown only when the stored mode is non-blank and equals "2" case-insensitively.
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
                    // Hands PromoAd.url to whatever app handles ACTION_VIEW for that URI.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PromoAd.url)));
                }
            });
        }
    }

    /**
     * Static forwarder that lets the exit-ad listener reload the small native ad on the given
     * activity.
     */
    public static void retrySmallNativeAd(LiveServerandScoreCardButtonsActivity activity, int adCode, String placement) {
        activity.loadSmallNativeAd(adCode, placement);
    }

    public static void retryMainNativeAd(LiveServerandScoreCardButtonsActivity activity, int adCode, String placement) {
        activity.loadMainNativeAd(adCode, placement);
    }


    /**
     * Child lookups go through each selection parent because both share the ids nativeAdContainer
     * and flPlaceholder. Searching from the activity root would not reliably separate the two.
     */
    public final void initViews() {
        this.nativeAdsLayout = findViewById(R.id.rlNativeAds);
        this.smallNativeAdsLayout = findViewById(R.id.rlSmallNativeAds);
        this.scoreBoardButton = findViewById(R.id.btnScoreBoard);
        this.liveServerButton = findViewById(R.id.btnLiveServer);
        bannerContainer = findViewById(R.id.llBanner);
        mainSelectionView = findViewById(R.id.llMainSelection);
        mainNativeAdLayout = mainSelectionView.findViewById(R.id.nativeAdContainer);
        mainPlaceholder = mainSelectionView.findViewById(R.id.flPlaceholder);

        smallSelectionView = findViewById(R.id.llSmallMainSelection);
        smallNativeAdLayout = smallSelectionView.findViewById(R.id.nativeAdContainer);
        smallPlaceholder = smallSelectionView.findViewById(R.id.flPlaceholder);
        findViewById(R.id.llSlcCate).startAnimation(AnimationUtils.loadAnimation(LiveServerandScoreCardButtonsActivity.this, R.anim.zoom_in1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_server_and_scorecard_buttons);
        // Set before the setup methods, whose listeners read this field.
        this.activity = LiveServerandScoreCardButtonsActivity.this;
        readIntentMatch();
        setupBackArrowAndGif();
        // Must precede setupButtons, which uses the buttons found here.
        initViews();
        setupButtons();
    }

    @Override
    public void onBackPressed() {


        // Short-circuit order means the back-ad count is read only when a splash-ad config exists
        // and its back flag is on. An interstitial follows only if that count equals the stored
        // KEY_AD_COUNT value.
        if (AppPrefs.getSplashAd() != null
                && AppPrefs.getSplashAd().getBack()
                && AppUtils.incrementBackAdCount(activity) == AppPrefs.getLong(Constants.KEY_AD_COUNT)) {


            AdsDataModel secondaryAds = AdsProvider.getSecondaryAds();
            InterstitialAdManager.getInstance().showInterstitial(activity, secondaryAds.getAccountType(), secondaryAds.getId(), secondaryAds.getAccountNo(), new InterstitialAdManager.InterstitialListener() {
                @Override
                public void onComplete(String result) {
                    // The activity finishes from the interstitial callback, so the result is
                    // delivered only after the ad flow completes.
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra(Constants.KEY_RESULT, "Yes");
                    setResult(RESULT_OK, returnIntent);
                    finish();
                }
            }, true, true, Constants.AD_PLACEMENT);

        } else {
            // Without the ad, the result is set and the screen finishes at once;
            // super.onBackPressed is not called.
            Intent returnIntent = new Intent();
            returnIntent.putExtra(Constants.KEY_RESULT, "Yes");
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }

    @Override
    public void onStart() {
        // Because onStart repeats on each return to the foreground, every ad request below is
        // reissued then too.
        super.onStart();
        loadMainNativeAd(Constants.NATIVE_AD_SLOT, Constants.AD_PLACEMENT);
        loadSmallNativeAd(Constants.SMALL_NATIVE_AD_SLOT, Constants.AD_PLACEMENT);
        loadBannerAd(Constants.AD_PLACEMENT);

        AdsDataModel secondaryAdData = AdsProvider.getSecondaryAds();
        // Loads an interstitial from the secondary config, the one that onClick and onBackPressed
        // later show.
        InterstitialAdManager.getInstance().loadInterstitial(activity, secondaryAdData.getAccountType(), secondaryAdData.getId(), secondaryAdData.getAccountNo(), true, Constants.AD_PLACEMENT);


        // Each exit-ad preload, if it loads, triggers a fresh load of the matching native slot.
        showMainExitAd(Constants.NATIVE_AD_SLOT, Constants.AD_PLACEMENT);
        showSmallExitAd(Constants.SMALL_NATIVE_AD_SLOT, Constants.AD_PLACEMENT);
    }

    /**
     * Views are dispatched by id, and any other id falls through without action. Both cases
     * consult the same incrementAdCount result. For example, with a stored KEY_AD_COUNT of 5, only
     * a returned count of 5 shows an interstitial before navigating, whichever button was pressed.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLiveServer:


                if (AppUtils.incrementAdCount(activity) == AppPrefs.getLong(Constants.KEY_AD_COUNT)) {
                    AdsDataModel adsSlot = AdsProvider.getSecondaryAds();
                    InterstitialAdManager.getInstance().showInterstitial(activity, adsSlot.getAccountType(), adsSlot.getId(), adsSlot.getAccountNo(), result -> {
                        // Opens the multiple-links screen with the same match only after the
                        // interstitial callback runs.
                        startActivity(new Intent(activity, LiveServerMultipleLinksButtonsActivity.class).putExtra(Constants.KEY_MATCH, match));
                    }, true, true, Constants.AD_PLACEMENT);
                } else {
                    // Counter did not match, so navigation happens immediately with no ad.
                    startActivity(new Intent(activity, LiveServerMultipleLinksButtonsActivity.class).putExtra(Constants.KEY_MATCH, match));
                }


                break;
            case R.id.btnScoreBoard:


                if (AppUtils.incrementAdCount(activity) == AppPrefs.getLong(Constants.KEY_AD_COUNT)) {
                    AdsDataModel adsSlot = AdsProvider.getSecondaryAds();
                    InterstitialAdManager.getInstance().showInterstitial(activity, adsSlot.getAccountType(), adsSlot.getId(), adsSlot.getAccountNo(), result -> {
                        // Opens the scorecard screen from the interstitial callback, forwarding
                        // the match unchanged.
                        startActivity(new Intent(activity, LiveScoreCardDetailActivity.class).putExtra(Constants.KEY_MATCH, match));
                    }, true, true, Constants.AD_PLACEMENT);
                } else {
                    startActivity(new Intent(activity, LiveScoreCardDetailActivity.class).putExtra(Constants.KEY_MATCH, match));
                }

                break;
        }
    }
}
