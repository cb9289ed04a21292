/*
 * Shows a screen of three live-stream link buttons surrounded by native, banner and interstitial
 * ads, and opens a stream for the match passed in by the caller. onCreate reads the match id into
 * the static currentMatchId, binds the views and wires the buttons. onStart then requests and
 * displays the ads; this must come after bindViews, because the ad callbacks write into the bound
 * views. A button tap may first show an interstitial and then calls loadLiveMatchLink, which
 * fetches a JSON record for the match id and starts a video player, a web view or an alert,
 * depending on the fields it returns.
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
import com.valnotor.livecrickettv2022.livehdcricket.model.LiveMatchIDModel;

import app.ads.sdk.BannerAdManager;
import app.ads.sdk.InterstitialAdManager;
import app.ads.sdk.NativeAdManager;
import app.ads.sdk.promo.PromoConfig;
import app.network.ApiClient;
import app.network.ApiService;
import app.dialog.LoadingActivity;
import app.ads.AdsProvider;
import app.ads.AppPrefs;
import app.ads.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import pl.droidsonroids.gif.GifImageView;

public class LiveServerMultipleLinksButtons2Activity extends LoadingActivity
        implements View.OnClickListener {

    /**
     * Each native ad area has an outer layout and a selection view; the ad callbacks show or hide
     * both together.
     */
    public RelativeLayout nativeAdsLayout, smallNativeAdsLayout;
    public View mainSelectionView, smallMainSelectionView;
    public NativeAdLayout mainNativeAdContainer, smallNativeAdContainer;
    public FrameLayout mainPlaceholder, smallPlaceholder;
    /**
     * Holds this activity; onCreate sets it before any other setup, because the click and ad
     * callbacks pass it as their context.
     */
    public Activity activity;
    public LinearLayout bannerContainer;

    /**
     * Static, so it is shared by every instance and outlives any one of them; it keeps its last
     * value (0 at first) when an intent carries no usable match.
     */
    public static int currentMatchId = 0;

    /**
     * Set only by readIntentMatch; stays null when the intent lacks the match extra.
     */
    public CompletedMatchesModel completedMatch;

    /**
     * Requests a native ad for the slot into mainPlaceholder; once it loads, loadNativeAd renders
     * it, always with Constants.AD_TAG rather than the address given here.
     */
    public final void showMainAd(final int addSlot, final String address) {
        AdsDataModel adsObj = AdsProvider.getAdsForSlot(addSlot);
        NativeAdManager
                .getInstance()
                .requestNativeAd(activity, adsObj.getAccountType(), adsObj.getId(), new NativeAdManager.NativeAdListener() {
                    @Override
                    public void onAdClosed() {
                        Log.e(" Ads Exit Dlg ==>", "Close fb Yes");
                    }

                    @Override
                    public void onAdFailed(String error) {
                        Log.e("Ads Exit Dlg==>", "" + error);
                    }

                    @Override
                    public void onAdLoaded(String data) {
                        Log.e("Ads Exit Dlg==>", "" + data);
                        loadNativeAd(addSlot, Constants.AD_TAG);
                    }
                }, addSlot, mainPlaceholder, address);
    }

    /**
     * Mirror of showMainAd for the small ad area, rendering through loadSmallNativeAd into
     * smallPlaceholder.
     */
    public final void showSmallAd(final int addSlot, final String address) {
        AdsDataModel adsObj = AdsProvider.getAdsForSlot(addSlot);
        NativeAdManager
                .getInstance()
                .requestNativeAd(activity, adsObj.getAccountType(), adsObj.getId(), new NativeAdManager.NativeAdListener() {
                    @Override
                    public void onAdClosed() {
                        Log.e(" Ads Exit Dlg ==>", "Close fb Yes");
                    }

                    @Override
                    public void onAdFailed(String error) {
                        Log.e("Ads Exit Dlg==>", "" + error);
                    }

                    @Override
                    public void onAdLoaded(String data) {
                        Log.e("Ads Exit Dlg==>", "" + data);
                        loadSmallNativeAd(addSlot, Constants.AD_TAG);
                    }
                }, addSlot, smallPlaceholder, address);
    }

    /**
     * Renders the slot's ad into mainNativeAdContainer; onStart calls it directly and again
     * through showMainAd once the request loads.
     */
    public final void loadNativeAd(final int addSlot, final String address) {
        AdsDataModel adsObj = AdsProvider.getAdsForSlot(addSlot);
        NativeAdManager
                .getInstance()
                .displayNativeAd(activity, adsObj.getAccountType(), addSlot,
                        new NativeAdManager.NativeAdListener() {
                            @Override
                            public void onAdClosed() {
                                // A closed or failed ad hides the whole main ad area, so no empty
                                // frame stays on screen.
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
                            public void onAdLoaded(String data) {
                                Log.e("Display Nativ Ads==>", "" + data);
                                // The area is shown only once an ad has actually loaded.
                                mainSelectionView.setVisibility(View.VISIBLE);
                                nativeAdsLayout.setVisibility(View.VISIBLE);
                            }
                        }, mainNativeAdContainer, mainPlaceholder, address);

    }

    /**
     * Same flow as loadNativeAd, but it drives the small ad area and its views.
     */
    public final void loadSmallNativeAd(int addSlot, String address) {
        AdsDataModel adsObj = AdsProvider.getAdsForSlot(addSlot);
        NativeAdManager
                .getInstance()
                .displayNativeAd(activity, adsObj.getAccountType(), addSlot,
                        new NativeAdManager.NativeAdListener() {
                            @Override
                            public void onAdClosed() {
                                smallMainSelectionView.setVisibility(View.GONE);
                                smallNativeAdsLayout.setVisibility(View.GONE);
                                Log.e("Resmeg ==>", "Close fb Yes");
                            }

                            @Override
                            public void onAdFailed(String error) {
                                smallMainSelectionView.setVisibility(View.GONE);
                                smallNativeAdsLayout.setVisibility(View.GONE);
                                Log.e("Display Nativ Ads==>", "" + error);
                            }

                            @Override
                            public void onAdLoaded(String data) {
                                Log.e("Display Nativ Ads==>", "" + data);
                                smallMainSelectionView.setVisibility(View.VISIBLE);
                                smallNativeAdsLayout.setVisibility(View.VISIBLE);
                            }
                        }, smallNativeAdContainer, smallPlaceholder, address);
    }

    /**
     * Loads a banner with the primary ad account and puts it in bannerContainer; onStart calls
     * this on every start, so it may run many times.
     */
    public final void loadBannerAd(final String placement) {
        AdsDataModel adsObj = AdsProvider.getPrimaryAds();
        BannerAdManager.getInstance().loadBanner(activity, adsObj.getAccountType(),
                adsObj.getAddSize(), adsObj.getId(),
                new BannerAdManager.BannerAdListener() {
                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdFailed(String error) {
                        Log.e("Error banner", error);
                        // Guarded because bannerContainer is only assigned in bindViews.
                        if (bannerContainer != null) {
                            bannerContainer.setVisibility(View.GONE);
                            bannerContainer.removeAllViews();
                        }
                    }

                    @Override
                    public void onAdLoaded(View view) {
                        if (bannerContainer != null) {
                            bannerContainer.setVisibility(View.VISIBLE);
                            // Clearing first keeps exactly one banner in the container when a new
                            // one loads after an earlier one.
                            bannerContainer.removeAllViews();
                            bannerContainer.addView(view);
                        }
                    }

                }, adsObj.getAccountNo(), placement);
    }

    /**
     * Copies the match id from the intent's serialized model into the static currentMatchId.
     */
    public final void readIntentMatch() {
        Intent i = getIntent();
        // Without the extra, the previous currentMatchId is kept as it was.
        if (!i.hasExtra(Constants.MATCH_MODEL))
            return;
        completedMatch = (CompletedMatchesModel) i.getSerializableExtra(Constants.MATCH_MODEL);
        if (completedMatch != null) {
            currentMatchId = completedMatch.getId();
        }
    }

    /**
     * Shows a progress dialog, then fetches the stream record asynchronously; every path in the
     * callbacks hides the dialog before branching.
     */
    public final void loadLiveMatchLink() {
        showProgress(activity, getResources().getString(R.string.loading));
        ApiService apiService = ApiClient.createClient().create(ApiService.class);
        // The file name is the match id plus ".json"; for id 1234 the URL is liveStreamingUrl
        // followed by "1234.json".
        String url = ApiClient.liveStreamingUrl + currentMatchId + ".json";
        Call<LiveMatchIDModel> linkCall = apiService.fetchLiveMatchIds(url);
        linkCall.enqueue(new Callback<LiveMatchIDModel>() {
            @Override
            public void onResponse(Call<LiveMatchIDModel> call, Response<LiveMatchIDModel> response) {
                hideProgress();
                if (response.isSuccessful()) {
                    LiveMatchIDModel liveMatchIDModelObj = response.body();
                    if (liveMatchIDModelObj != null) {
                        // The video player is chosen only when getV() is above zero; a value of 0
                        // falls through to the getW() check.
                        if (!AppUtils.isBlank(liveMatchIDModelObj.getV() + "") && liveMatchIDModelObj.getV() > 0) {
                            startActivity(new Intent(activity, LiveVimeoPlayerActivity.class)
                                    .putExtra("VideoId", response.body().getV())
                                    .putExtra("liveMatchIDModel", liveMatchIDModelObj)
                            );
                        } else if (!AppUtils.isBlank(liveMatchIDModelObj.getW())
                                && AppUtils.isValidUrl(liveMatchIDModelObj.getW())) {
                            startActivity(new Intent(activity, WebViewActivity.class)
                                    .putExtra("linkURL", liveMatchIDModelObj.getW())
                                    .putExtra("liveMatchIDModel", liveMatchIDModelObj));
                        } else
                            AppUtils.showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.alert_not_live_server_link_vailable), false);
                    } else {
                        // A successful response with a null body is treated like an HTTP error.
                        AppUtils.showAlert(activity, getString(R.string.app_name), getString(R.string.we_have_some_problem), true);
                    }
                } else {
                    AppUtils.showAlert(activity, getString(R.string.app_name), getString(R.string.we_have_some_problem), true);
                }
            }

            @Override
            public void onFailure(Call<LiveMatchIDModel> call, Throwable t) {
                // Network or parsing failures end in the same generic problem alert.
                t.printStackTrace();
                hideProgress();
                AppUtils.showAlert(activity, getString(R.string.app_name), getString(R.string.we_have_some_problem), true);
            }
        });

    }

    /**
     * Wires three buttons; the second and third forward their taps to the first, so all three
     * share one ad counter and one action.
     */
    public final void setupLinkButtons() {
        findViewById(R.id.btnLink1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap advances the ad counter; the interstitial is shown only when the new
                // count equals the stored AD_COUNTER_KEY value.
                Long currentTime = AppUtils.incrementAdCount(activity);
                long previousTime = AppPrefs.getLong(Constants.AD_COUNTER_KEY);
                // Comparing Long with long unboxes the Long, so this is a numeric comparison, not
                // a reference comparison.
                if (currentTime == previousTime) {
                    AdsDataModel adsObj = AdsProvider.getSecondaryAds();
                    InterstitialAdManager
                            .getInstance()
                            .showInterstitial(activity, adsObj.getAccountType(),
                                    adsObj.getId(), adsObj.getAccountNo(),
                                    new InterstitialAdManager.InterstitialAdListener() {
                                        @Override
                                        public void onAdClosed(String data) {
                                            // The stream is loaded only after the ad closes and
                                            // the network check passes; otherwise the tap does
                                            // nothing more.
                                            if (AppUtils.isNetworkAvailable(activity, true, false))
                                                launchLiveMatchLink(LiveServerMultipleLinksButtons2Activity.this);
                                        }
                                    }, true, true, Constants.AD_TAG);
                } else {
                    // When no ad is due, the same network check gates the load right away.
                    if (AppUtils.isNetworkAvailable(activity, true, false))
                        launchLiveMatchLink(LiveServerMultipleLinksButtons2Activity.this);
                }
            }
        });
        findViewById(R.id.btnLink2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // performClick runs btnLink1's listener, so the counter advances just as for a
                // direct tap.
                findViewById(R.id.btnLink1).performClick();

            }
        });
        findViewById(R.id.btnLink3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.btnLink1).performClick();

            }
        });
    }

    /**
     * Wires the back arrow and reveals the promo GIF only when the stored GIF type is "2",
     * compared without regard to case.
     */
    public final void setupHeaderAndGif() {
        findViewById(R.id.ivBackArrow).setOnClickListener(v -> onBackPressed());
        if (!AppUtils.isBlank(AppPrefs.getString(Constants.GIF_AD_TYPE_KEY)) &&
                AppPrefs.getString(Constants.GIF_AD_TYPE_KEY).equalsIgnoreCase("2")) {
            GifImageView gifImageView = findViewById(R.id.givQuize);
            gifImageView.setImageResource(PromoConfig.getGifResource());
            gifImageView.setVisibility(View.VISIBLE);
            findViewById(R.id.rlADGIF).setVisibility(View.VISIBLE);
            // Tapping the promo opens PromoConfig.promoUrl with an ACTION_VIEW intent.
            findViewById(R.id.rlADGIF).setOnClickListener(viewz -> {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PromoConfig.promoUrl)));
            });
        }
    }

    /**
     * Resolves every view the ad callbacks use; it must run before onStart starts loading ads.
     */
    public final void bindViews() {
        nativeAdsLayout = findViewById(R.id.rlNativeAds);
        smallNativeAdsLayout = findViewById(R.id.rlSmallNativeAds);
        bannerContainer = findViewById(R.id.llBanner);
        mainSelectionView = findViewById(R.id.llMainSelection);
        // Both ad areas use the same child ids, so each lookup is scoped to its parent view to get
        // two different instances.
        mainNativeAdContainer = mainSelectionView.findViewById(R.id.nativeAdContainer);
        mainPlaceholder = mainSelectionView.findViewById(R.id.flPlaceholder);
        smallMainSelectionView = findViewById(R.id.llSmallMainSelection);
        smallNativeAdContainer = smallMainSelectionView.findViewById(R.id.nativeAdContainer);
        smallPlaceholder = smallMainSelectionView.findViewById(R.id.flPlaceholder);
        findViewById(R.id.llSlcCate).startAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_in1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_server_multiple_links_buttons_2);
        // Assigned first, because later setup and callbacks use activity as their context.
        activity = this;
        readIntentMatch();
        setupHeaderAndGif();
        bindViews();
        setupLinkButtons();

    }

    /**
     * onStart runs each time the screen becomes visible, so the ads are reloaded when the user
     * returns here.
     */
    @Override
    public void onStart() {
        super.onStart();
        loadNativeAd(Constants.NATIVE_SLOT, Constants.AD_TAG);
        loadSmallNativeAd(Constants.SMALL_NATIVE_SLOT, Constants.AD_TAG);
        loadBannerAd(Constants.AD_TAG);
        // Preloads the secondary-account interstitial that the link buttons and back handler may
        // later show.
        AdsDataModel adsObj = AdsProvider.getSecondaryAds();
        InterstitialAdManager
                .getInstance()
                .loadInterstitial(activity, adsObj.getAccountType(),
                        adsObj.getId(), adsObj.getAccountNo(), true, Constants.AD_TAG);
        showMainAd(Constants.NATIVE_SLOT, Constants.AD_TAG);
        showSmallAd(Constants.SMALL_NATIVE_SLOT, Constants.AD_TAG);
    }

    /**
     * Static entry point used by the button listeners; it just calls loadLiveMatchLink on the
     * given instance.
     */
    public static void launchLiveMatchLink(LiveServerMultipleLinksButtons2Activity obj) {
        obj.loadLiveMatchLink();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Finishes with RESULT_OK and BACK_RESULT_KEY set to "Yes" on both paths; with an ad, this
     * happens only after the ad closes.
     */
    @Override
    public void onBackPressed() {
        // Short-circuit order matters: the back counter is advanced only when a splash ad exists
        // and its getBack() is true.
        if (!(AppPrefs.getSplashAd() == null) &&
                AppPrefs.getSplashAd().getBack() == true &&
                AppUtils.incrementBackAdCount(activity) == AppPrefs.getLong(Constants.AD_COUNTER_KEY)) {
            AdsDataModel adsObj = AdsProvider.getSecondaryAds();
            InterstitialAdManager
                    .getInstance()
                    .showInterstitial(activity, adsObj.getAccountType(),
                            adsObj.getId(), adsObj.getAccountNo(),
                            new InterstitialAdManager.InterstitialAdListener() {
                                @Override
                                public void onAdClosed(String data) {
                                    Intent returnIntent = new Intent();
                                    returnIntent.putExtra(Constants.BACK_RESULT_KEY, "Yes");
                                    setResult(RESULT_OK, returnIntent);
                                    finish();
                                }
                            }, true, true, Constants.AD_TAG);
        } else {
            Intent returnIntent = new Intent();
            returnIntent.putExtra(Constants.BACK_RESULT_KEY, "Yes");
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }
}
