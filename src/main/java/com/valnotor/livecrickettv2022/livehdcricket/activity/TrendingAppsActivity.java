/*
 * Shows a leave-the-app screen with Yes, Rate Us and No choices, framed by a banner and a native
 * ad. onCreate binds the views once. Each onStart then requests the banner, the exit-slot native
 * ad, and a preload of the same slot; a successful preload calls showNativeAd a second time. The
 * native ad callbacks switch between the ad panel and a fallback image, so after any callback
 * exactly one of mainSelectionView and exitImage is visible. Yes and No both show the secondary
 * interstitial and navigate only from its callback; No also finishes this screen, while Yes leaves
 * it on the back stack.
 */
package com.valnotor.livecrickettv2022.livehdcricket.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdLayout;
import com.valnotor.livecrickettv2022.livehdcricket.R;
import com.valnotor.livecrickettv2022.livehdcricket.common.Constants;
import com.valnotor.livecrickettv2022.livehdcricket.model.AdsDataModel;

import adsdk.common.manager.BannerAdsManager;
import adsdk.common.manager.InterstitialAdsManager;
import adsdk.common.manager.NativeAdsManager;
import app.ads.AdsProvider;
import app.ads.AppPrefs;

public class TrendingAppsActivity extends AppCompatActivity {

    /**
     * Set to this instance in onCreate and used as the context for every ad manager call and for
     * the navigation intents.
     */
    public Activity activity;
    /**
     * Panel holding the native ad container and its placeholder; in this class its visibility is
     * changed only by the native ad callbacks.
     */
    public View mainSelectionView;
    public NativeAdLayout nativeAdLayout;
    public FrameLayout adPlaceholder;

    //Banner Ads
    public LinearLayout bannerLayout;

    /**
     * Fallback image shown in place of the ad panel when the native ad fails or is closed, and
     * hidden again when one loads.
     */
    public ImageView exitImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trending_apps);
        activity = TrendingAppsActivity.this;
        initViews();
    }

    /**
     * Runs on every return to the foreground, so the banner and both native ad requests repeat
     * each time; initViews must already have bound the views these callbacks touch.
     */
    @Override
    public void onStart() {
        super.onStart();
        showBannerAd(Constants.PAGE_NAME);
        showNativeAd(Constants.AD_SLOT_EXIT, Constants.PAGE_NAME);
        showExitDialogAd(Constants.AD_SLOT_EXIT,  Constants.PAGE_NAME);
    }

    /**
     * The ad model supplies only the account type here; the slot number itself goes to the manager
     * along with the container and placeholder views it renders into.
     */
    public final void showNativeAd(int type, String pageName){

        AdsDataModel nativeAdsModel = AdsProvider.getAdsForSlot(type);

        NativeAdsManager.getInstance().showNativeAd(activity, nativeAdsModel.getAccountType(), type, new NativeAdsManager.NativeAdListener() {
            @Override
            public void onAdClosed() {
                mainSelectionView.setVisibility(View.GONE);
                exitImage.setVisibility(View.VISIBLE);
                Log.e("Resmeg ==>","Close fb Yes");
            }

            @Override
            public void onAdFailed(String message) {
                mainSelectionView.setVisibility(View.GONE);
                exitImage.setVisibility(View.VISIBLE);
                Log.e("Display Nativ Ads==>",""+message);
            }

            @Override
            public void onAdLoaded(String message) {
                Log.e("Display Nativ Ads==>",""+message);
                mainSelectionView.setVisibility(View.VISIBLE);
                exitImage.setVisibility(View.GONE);
            }

        }, nativeAdLayout, adPlaceholder, pageName);
    }

    /**
     * The preload changes no views itself; only its success leads, through showNativeAdFromDialog,
     * to another showNativeAd call, which passes Constants.PAGE_NAME rather than the pageName
     * argument.
     */
    public final void showExitDialogAd(int type, String pageName){

        AdsDataModel nativeAdsModel = AdsProvider.getAdsForSlot(type);

        NativeAdsManager.getInstance().preloadNativeAd(activity, nativeAdsModel.getAccountType(), nativeAdsModel.getId(), new NativeAdsManager.NativeAdListener() {

            @Override
            public void onAdClosed() {
                Log.e(" Ads Exit Dlg ==>","Close fb Yes");
            }

            @Override
            public void onAdFailed(String message) {
                Log.e("Ads Exit Dlg==>",""+message);

            }

            @Override
            public void onAdLoaded(String message) {
                Log.e("Ads Exit Dlg==>",""+message);
                showNativeAdFromDialog(TrendingAppsActivity.this, type, Constants.PAGE_NAME);
            }

        }, type, adPlaceholder, pageName);

    }

    /**
     * Static bridge that calls showNativeAd on the given activity instance.
     */
    public static void showNativeAdFromDialog(TrendingAppsActivity activity, int type, String pageName){
        activity.showNativeAd(type, pageName);
    }

    /**
     * Fills bannerLayout from the primary ad model. A failure hides and empties the layout, and
     * each load clears it before adding the new view, so repeated onStart calls do not stack
     * banners.
     */
    public final void showBannerAd(String pageName){

        AdsDataModel bannerAdsModel = AdsProvider.getPrimaryAds();

        BannerAdsManager.getInstance().showBannerAd(activity, bannerAdsModel.getAccountType(), bannerAdsModel.getAddSize(), bannerAdsModel.getId(),
                new BannerAdsManager.BannerAdListener() {
                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdFailed(String message) {
                        Log.e("Error banner", message);
                        if(bannerLayout != null){
                            bannerLayout.setVisibility(View.GONE);
                            bannerLayout.removeAllViews();
                        }
                    }

                    @Override
                    public void onAdLoaded(View view) {

                        if(bannerLayout != null){
                            bannerLayout.setVisibility(View.VISIBLE);
                            bannerLayout.removeAllViews();
                            bannerLayout.addView(view);
                        }
                    }

                }, bannerAdsModel.getAccountNo(), pageName);
    }

    /**
     * mainSelectionView must be found before nativeAdLayout and adPlaceholder, because both are
     * looked up inside it rather than in the whole layout.
     */
    public final void initViews() {

        bannerLayout = findViewById(R.id.llBanner);
        exitImage = findViewById(R.id.ivExitImg);
        mainSelectionView = findViewById(R.id.llMainSelection);
        nativeAdLayout = mainSelectionView.findViewById(R.id.nativeAdContainer);
        adPlaceholder = mainSelectionView.findViewById(R.id.flPlaceholder);

        // Each choice row gets its own numbered slide-in animation resource.
        findViewById(R.id.rlYes).setAnimation(AnimationUtils.loadAnimation(this, R.anim.s_slide_bottom_to_top_1));
        findViewById(R.id.rlRateUs).setAnimation(AnimationUtils.loadAnimation(this, R.anim.s_slide_bottom_to_top_2));
        findViewById(R.id.rlNo).setAnimation(AnimationUtils.loadAnimation(this, R.anim.s_slide_bottom_to_top_3));

        findViewById(R.id.rlNo).setOnClickListener(v -> {
            // No: navigation runs only inside the interstitial callback, so nothing happens until
            // the ad manager reports back.
            AdsDataModel exitAdModel = AdsProvider.getSecondaryAds();
            InterstitialAdsManager.getInstance().showInterstitialAd(activity, exitAdModel.getAccountType(), exitAdModel.getId(), exitAdModel.getAccountNo(), message -> {

                Intent localIntent;
                // When the splash ad config's start flag is set the user goes to MainActivity,
                // otherwise to SelectedScreenActivity; finish removes this screen in both cases.
                if(AppPrefs.getSplashAd().getStart()){
                    localIntent = new Intent(activity, MainActivity.class);
                } else {
                    localIntent = new Intent(activity, SelectedScreenActivity.class);
                }
                startActivity(localIntent);
                finish();

            }, true, true, Constants.PAGE_NAME);
        });
        findViewById(R.id.rlRateUs).setOnClickListener(v -> {
            // Opens the store page by appending this app's package name to STORE_URL. If no
            // activity handles that intent, a chooser with the same intent and no title is tried.
            // Any other exception is only logged.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse( Constants.STORE_URL +"com.valnotor.livecrickettv2022.livehdcricket")));
            } catch (ActivityNotFoundException e) {
                startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.STORE_URL+"com.valnotor.livecrickettv2022.livehdcricket")), null));
            } catch (Exception e){
                e.printStackTrace();
            }
        });

        findViewById(R.id.rlYes).setOnClickListener(v -> {
            // Yes: ThankYouActivity opens from the interstitial callback without finish, so this
            // screen stays beneath it.
            AdsDataModel exitAdModel = AdsProvider.getSecondaryAds();
            InterstitialAdsManager.getInstance().showInterstitialAd(activity, exitAdModel.getAccountType(), exitAdModel.getId(), exitAdModel.getAccountNo(), message -> {
                startActivity(new Intent(activity, ThankYouActivity.class));
            }, true, true, Constants.PAGE_NAME);
        });

    }

    /**
     * Empty body with no super call, so the system back button leaves the user on this screen;
     * leaving goes through the Yes or No rows.
     */
    @Override
    public void onBackPressed() {
    }
}
