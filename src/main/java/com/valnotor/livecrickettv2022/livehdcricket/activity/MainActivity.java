/*
 * Runs the home screen, with a start button, share, rate, more-apps and privacy links, and native,
 * exit-native, banner and interstitial ads. onCreate binds the views, sets this activity as the
 * click handler and opens a full-screen update dialog when the splash config's V is above 1. The
 * start button and the back key both count presses, and on the press that matches the stored ad
 * count they show an interstitial before moving to the next screen. Start leads to
 * SelectedScreenActivity; back leads to TrendingAppsActivity and never finishes this screen. Every
 * onStart requests all the ads again, and when the exit native ad loads, forwardNativeAd re-runs
 * showNativeAd for the same slot.
 */
package com.valnotor.livecrickettv2022.livehdcricket.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.NativeAdLayout;
import com.valnotor.livecrickettv2022.livehdcricket.R;
import com.valnotor.livecrickettv2022.livehdcricket.common.Constants;
import com.valnotor.livecrickettv2022.livehdcricket.model.AdsDataModel;

import adlib.BannerAds;
import adlib.InterstitialAds;
import adlib.NativeAds;
import app.ads.AdsProvider;
import app.ads.AppPrefs;
import app.ads.AppUtils;
import app.dialog.LoadingActivity;

import java.util.Objects;

public class MainActivity extends LoadingActivity implements View.OnClickListener {

    /**
     * Holds the native ad. The native ad callbacks show it on load and hide it on close or
     * failure.
     */
    public View mainSelectionView;
    public NativeAdLayout nativeAdLayout;
    public FrameLayout adPlaceholder;
    public Button startButton;
    public LinearLayout bannerLayout, privacyLayout, moreAppsLayout, rateLayout, shareLayout;
    /**
     * Set only while the update dialog exists. Both dialog buttons reset it to null, so onDestroy
     * dismisses it only when the dialog is still open.
     */
    public Dialog downloadDialog = null;
    /**
     * Blocks repeated share taps until the one-second reset posted in onClick runs.
     */
    public boolean shareEnabled = true;
    public Activity hostActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        hostActivity = MainActivity.this;
        bindViews();
        setClickListeners();

        // The dialog appears only for V above 1. A V of exactly 1 passes the outer check but shows
        // nothing.
        if (!AppUtils.isBlank(AppPrefs.getSplashAd().getV() + "") && AppPrefs.getSplashAd().getV() > 0) {
            if (AppPrefs.getSplashAd().getV() > 1) {
                // The store listing link is the base URL followed by this app's package name, the
                // same form used for rating and sharing.
                String url = Constants.PLAY_STORE_URL + "com.valnotor.livecrickettv2022.livehdcricket";
                showUpdateDialog(url);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (downloadDialog != null) {
            downloadDialog.dismiss();
        }
    }

    public final void openUrl(String url) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK opens the target app in its own task instead of this activity's task.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } catch (ActivityNotFoundException e1) {
            // When no app can open the link, the error is only logged and the dialog is already
            // gone.
            e1.printStackTrace();
        }
    }

    public final void showUpdateDialog(String url) {
        try {

            downloadDialog = new Dialog(hostActivity, R.style.DialogTheme);
            downloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // requireNonNull throws if the dialog has no window. The catch below then swallows it,
            // and no dialog is shown.
            Objects.requireNonNull(downloadDialog.getWindow()).setBackgroundDrawable(null);
            downloadDialog.setContentView(R.layout.dialog_user_home_screen);

            // Stretches the dialog to fill the screen, overriding the theme's default size.
            downloadDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            Button download = downloadDialog.findViewById(R.id.btnDownload);
            RelativeLayout close = downloadDialog.findViewById(R.id.rlClose);
            // Dismissing and clearing the field here keeps onDestroy from dismissing the dialog a
            // second time.
            close.setOnClickListener(view -> {
                if (downloadDialog != null) {
                    if (downloadDialog.isShowing()) {
                        downloadDialog.dismiss();
                        downloadDialog = null;
                    }
                }
            });
            download.setOnClickListener(view -> {
                if (downloadDialog != null) {
                    if (downloadDialog.isShowing()) {
                        downloadDialog.dismiss();
                        downloadDialog = null;
                        // The link opens only after the dialog is closed and the field cleared.
                        openUrl(url);
                    }
                }
            });
            downloadDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setClickListeners() {
        shareLayout.setOnClickListener(this);
        rateLayout.setOnClickListener(this);
        moreAppsLayout.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);
        startButton.setOnClickListener(this);
    }

    public final void bindViews() {
        mainSelectionView = findViewById(R.id.llMainSelection);
        nativeAdLayout = mainSelectionView.findViewById(R.id.nativeAdContainer);
        adPlaceholder = mainSelectionView.findViewById(R.id.flPlaceholder);
        startButton = findViewById(R.id.btnGetStart);
        bannerLayout = findViewById(R.id.llBanner);
        privacyLayout = findViewById(R.id.llPrivacyPolicy);
        moreAppsLayout = findViewById(R.id.llMoreApp);
        rateLayout = findViewById(R.id.llRateApp);
        shareLayout = findViewById(R.id.llShare);

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.llShare) {
            if (shareEnabled) {
                shareEnabled = false;
                shareApp();
            }
            // A reset is posted on every share tap, so further taps within a second of a share are
            // ignored.
            new Handler().postDelayed(() -> shareEnabled = true, 1000L);
        } else if (view.getId() == R.id.btnGetStart) {
            // Each start tap advances the ad counter. Only the tap whose count equals the stored
            // PREF_AD_COUNT shows an interstitial, and then navigation waits for the ad callback.
            if (AppUtils.incrementAdCount(hostActivity).longValue() == AppPrefs.getLong(Constants.PREF_AD_COUNT)) {

                AdsDataModel modelSecondry = AdsProvider.getSecondaryAds();
                InterstitialAds.getInstance().showInterstitial(hostActivity, modelSecondry.getAccountType(), modelSecondry.getId(), modelSecondry.getAccountNo(), adResult -> {
                    startActivity(new Intent(hostActivity, SelectedScreenActivity.class));
                }, true, true, Constants.AD_PLACEMENT);
            } else {
                startActivity(new Intent(hostActivity, SelectedScreenActivity.class));
            }
        } else if (view.getId() == R.id.llRateApp) {
            openRateApp();
        } else if (view.getId() == R.id.llMoreApp) {
            openMoreApps();
        } else if (view.getId() == R.id.llPrivacyPolicy) {
            // The privacy screen opens only when the splash config's pp value is non-blank and a
            // valid URL. Otherwise the tap does nothing.
            if (!AppUtils.isBlank(AppPrefs.getSplashAd().getPp())) {
                if (AppUtils.isValidUrl(AppPrefs.getSplashAd().getPp())) {
                    Intent privacyPolicyIntent = new Intent(hostActivity, PrivacyPolicyActivity.class);
                    startActivity(privacyPolicyIntent);
                }
            }
        }
    }

    public final void shareApp() {
        try {
            String shareBody, shareSubject, shareTitle;
            // Both branches build the same text: a line naming the app, a blank line, then the
            // store link.
            if (AppUtils.isBlank(Constants.PLAY_STORE_URL + "com.valnotor.livecrickettv2022.livehdcricket")) {
                shareBody = getString(R.string.subject_awesome_app_share_link, getString(R.string.alert_app_name)) + "\n\n" + Constants.PLAY_STORE_URL + "com.valnotor.livecrickettv2022.livehdcricket";
                shareSubject = getString(R.string.message_to_share);
                shareTitle = getString(R.string.lbl_share_app);
            } else {
                shareBody = getString(R.string.subject_awesome_app_share_link, getString(R.string.alert_app_name)) + "\n\n" + Constants.PLAY_STORE_URL + "com.valnotor.livecrickettv2022.livehdcricket";
                shareSubject = getString(R.string.message_to_share);
                shareTitle = getString(R.string.lbl_share_app);
            }
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
            // Shows a chooser with a title, and any exception from starting it is swallowed.
            startActivity(Intent.createChooser(sharingIntent, shareTitle));
        } catch (Exception e) {
        }
    }

    public final void openRateApp() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.PLAY_STORE_URL + "com.valnotor.livecrickettv2022.livehdcricket")));
        } catch (ActivityNotFoundException e) {
            // The retry offers the same link through the chooser, which says when no app can open it.
            startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.PLAY_STORE_URL + "com.valnotor.livecrickettv2022.livehdcricket")), null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void openMoreApps() {
        try {
            // Opens the developer page built from the base URL and the developer id. Failures are
            // only logged.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.DEVELOPER_URL + Constants.DEVELOPER_ID)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so each return to this screen requests the native, exit and banner
        // ads again and preloads a new interstitial.
        showNativeAd(Constants.NATIVE_AD_SLOT, Constants.AD_PLACEMENT);
        showExitAd(Constants.NATIVE_AD_SLOT, Constants.AD_PLACEMENT);
        loadBannerAd(Constants.AD_PLACEMENT);

        AdsDataModel modelSecondry = AdsProvider.getSecondaryAds();
        InterstitialAds.getInstance().loadInterstitial(hostActivity, modelSecondry.getAccountType(), modelSecondry.getId(), modelSecondry.getAccountNo(), true, Constants.AD_PLACEMENT);
    }


    @Override
    public void onBackPressed() {

        // Back ads follow the same counted rule as the start button, but with a separate back
        // counter and only when the splash config enables them. Every path ends at
        // TrendingAppsActivity, so this screen stays on the back stack.
        if (AppPrefs.getSplashAd() != null && AppPrefs.getSplashAd().getBack()) {
            if (AppUtils.incrementBackAdCount(hostActivity).longValue() == AppPrefs.getLong(Constants.PREF_AD_COUNT)) {

                AdsDataModel modelSecondry = AdsProvider.getSecondaryAds();
                InterstitialAds.getInstance().showInterstitial(hostActivity, modelSecondry.getAccountType(), modelSecondry.getId(), modelSecondry.getAccountNo(), adResult -> {
                    startActivity(new Intent(hostActivity, TrendingAppsActivity.class));
                }, true, true, Constants.AD_PLACEMENT);

            } else {

                startActivity(new Intent(hostActivity, TrendingAppsActivity.class));
            }
        } else {

            startActivity(new Intent(hostActivity, TrendingAppsActivity.class));
        }

    }

    // Native ad for the exit dialog
    public final void showExitAd(int adSlot, String placement) {
        // The ad is loaded into adPlaceholder for the given slot. On load it calls
        // forwardNativeAd, which runs showNativeAd again for the same slot and so refreshes the
        // main native ad.
        AdsDataModel adsDataModel = AdsProvider.getAdsForSlot(adSlot);
        NativeAds.getInstance().loadExitNativeAd(MainActivity.this, adsDataModel.getAccountType(), adsDataModel.getId(), new NativeAds.NativeAdListener() {
            @Override
            public void onAdClosed() {
                Log.e(" Ads Exit Dlg ==>", "Close fb Yes");

            }

            @Override
            public void onAdLoaded(String str) {
                Log.e("Ads Exit Dlg==>", "" + str);
                forwardNativeAd(MainActivity.this, adSlot, Constants.AD_PLACEMENT);
            }

            @Override
            public void onAdFailed(String str) {
                Log.e("Ads Exit Dlg==>", "" + str);
            }
        }, adSlot, adPlaceholder, placement);
    }

    public final void showNativeAd(int adSlot, String placement) {
        AdsDataModel adsDataModel = AdsProvider.getAdsForSlot(adSlot);
        // mainSelectionView follows this ad: it becomes visible on load and is hidden on close or
        // failure, so the area never shows empty.
        NativeAds.getInstance().showNativeAd(MainActivity.this, adsDataModel.getAccountType(), adSlot, new NativeAds.NativeAdListener() {
            @Override
            public void onAdClosed() {
                mainSelectionView.setVisibility(View.GONE);
                Log.e("Resmeg ==>", "Close fb Yes");
            }

            @Override
            public void onAdLoaded(String str) {
                Log.e("Display Nativ Ads==>", "" + str);
                mainSelectionView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailed(String str) {
                mainSelectionView.setVisibility(View.GONE);
                Log.e("Display Nativ Ads==>", "" + str);
            }
        }, nativeAdLayout, adPlaceholder, placement);
    }

    public final void loadBannerAd(String placement) {

        AdsDataModel modelBanner = AdsProvider.getPrimaryAds();

        // On failure the banner area is hidden and emptied. On load, old content is removed before
        // the new view is added, so only one banner stays in the layout.
        BannerAds.getInstance().loadBanner(this.hostActivity, modelBanner.getAccountType(), modelBanner.getAddSize(), modelBanner.getId(), new BannerAds.BannerListener() {
            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdFailed(String str) {
                Log.e("Error banner", str);
                if (bannerLayout != null) {
                    bannerLayout.setVisibility(View.GONE);
                    bannerLayout.removeAllViews();
                }
            }

            @Override
            public void onAdLoaded(View view) {
                if (bannerLayout != null) {
                    bannerLayout.setVisibility(View.VISIBLE);
                    bannerLayout.removeAllViews();
                    bannerLayout.addView(view);

                }
            }
        }, modelBanner.getAccountNo(), placement);
    }

    /**
     * Lets the exit-ad callback reach showNativeAd on the given activity instance.
     */
    public static void forwardNativeAd(MainActivity mainActivity, int adSlot, String placement) {
        mainActivity.showNativeAd(adSlot, placement);
    }
}
