/*
 * Final screen with an exit button and the same native, banner and exit-dialog ad slots as the
 * home screen; back presses do nothing here. onCreate binds the views, which also sets the launch
 * flag and fills the farewell message. onStart requests all three ads each time the screen becomes
 * visible. The exit button brings up the home launcher, finishes the activities sharing this
 * task's affinity and marks the first app task to be left out of recents.
 */
package com.valnotor.livecrickettv2022.livehdcricket.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.valnotor.livecrickettv2022.livehdcricket.R;
import com.valnotor.livecrickettv2022.livehdcricket.common.Constants;
import com.valnotor.livecrickettv2022.livehdcricket.model.AdsDataModel;

import adsdk.AdManager;
import adsdk.BannerAdManager;
import app.ads.AdsProvider;
import app.ads.AppPrefs;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class ThankYouActivity extends AppCompatActivity {

    //Ad Related Start
    public LinearLayout bannerLayout;
    /**
     * Bound to R.id.llNativeAd and shown or hidden together with mainSelectionView by the native
     * ad callbacks.
     */
    public RelativeLayout nativeAdLayout;

    public FrameLayout placeholderLayout;
    /**
     * Both of these are found inside mainSelectionView and handed to AdManager as the native and
     * exit-dialog ad containers.
     */
    public NativeAdLayout nativeAdContainer;
    public View mainSelectionView;


    /**
     * Requests the exit-dialog ad for the slot using the account type and id from AdsProvider. On
     * load it asks again for a native ad in the same slot with Constants.AD_TAG, so the native
     * container refreshes after the dialog ad arrives. Close and failure only log.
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
     * Loads a native ad into nativeAdContainer, taking only the account type from AdsProvider and
     * passing the slot number through. On load the selection block and native layout are made
     * visible. On close or failure both are hidden, so no empty ad frame stays on screen.
     */
    public final void showNativeAd(final int type, String adType) {
        AdsDataModel data = AdsProvider.getAdsForSlot(type);
        AdManager.getInstance().showNativeAd(activity, data.getAccountType(), type, new AdManager.AdListener() {


            @Override
            public void onLoaded(String tag) {
                Log.e("Display Nativ Ads==>", "" + tag);
                mainSelectionView.setVisibility(View.VISIBLE);
                nativeAdLayout.setVisibility(View.VISIBLE);

            }

            @Override
            public void onClosed() {
                mainSelectionView.setVisibility(View.GONE);
                nativeAdLayout.setVisibility(View.GONE);
                Log.e("Resmeg ==>", "Close fb Yes");
            }

            @Override
            public void onFailed(String tag) {
                mainSelectionView.setVisibility(View.GONE);
                nativeAdLayout.setVisibility(View.GONE);
                Log.e("Display Nativ Ads==>", "" + tag);
            }
        }, nativeAdContainer, placeholderLayout, adType);
    }

    /**
     * Loads a banner from the primary account with its configured size, id and account number. On
     * success the old banner view is removed before the new one is added, so repeated starts do
     * not stack banners. On failure the strip is emptied and collapsed. Both callbacks skip the
     * layout work if bannerLayout is null.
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
     * Static entry point that forwards to showNativeAd on the given instance.
     */
    public static void showNativeAdFromCallback(ThankYouActivity thankYouActivity, int type, String adType) {
        thankYouActivity.showNativeAd(type, adType);
    }
    // Ad Related END

    public Button exitButton;
    public TextView messageText;
    public ImageView thankYouImage;

    /**
     * Assigned in onCreate before bindViews, which already uses it to build the message text, so
     * the order there matters.
     */
    public Activity activity;

    public final void bindViews() {
        // Sets the launch flag to 1, the same value SplashActivity writes at startup.
        AppPrefs.putInt(Constants.PREF_LAUNCH_FLAG, 1);
        bannerLayout = findViewById(R.id.llBanner);
        nativeAdLayout = findViewById(R.id.llNativeAd);
        exitButton = findViewById(R.id.btnCommonName);
        exitButton.setText(R.string.exit);
        thankYouImage = findViewById(R.id.ivThankYouImg);
        messageText = findViewById(R.id.tvThankYouTextMsg);
        // The message is the came_back_soon format string filled with the alert_app_name string.
        messageText.setText(activity.getString(R.string.came_back_soon, activity.getString(R.string.alert_app_name)));

        // mainSelectionView must be bound before the two lookups below, which search inside it.
        mainSelectionView = findViewById(R.id.llMainSelection);
        nativeAdContainer = mainSelectionView.findViewById(R.id.nativeAdContainer);
        placeholderLayout = mainSelectionView.findViewById(R.id.flPlaceholder);
        thankYouImage.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_left));
        exitButton.setAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_in2));

        // The only way off this screen, since onBackPressed is empty.
        exitButton.setOnClickListener(v -> exitApp());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
        activity = this;
        bindViews();
    }

    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so all three ad slots are requested again whenever the screen
        // becomes visible.
        showNativeAd(Constants.NATIVE_AD_TYPE, Constants.AD_TAG);
        showBannerAd(Constants.AD_TAG);
        showExitAd(Constants.NATIVE_AD_TYPE, Constants.AD_TAG);
    }

    public void exitApp() {


        // Starting the launcher's main intent in a new task brings the home screen to the front
        // before this app's activities are finished.
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
        finish();
        // finishAffinity also finishes the activities below this one in the same task that share
        // its affinity.
        finishAffinity();

        // getSystemService may return null, hence the check. Only the first app task is marked as
        // excluded from recents, and a null or empty task list leaves recents as they are.
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

        if (manager != null) {

            List<ActivityManager.AppTask> tasks = manager.getAppTasks();

            if (tasks != null && tasks.size() > 0)
                tasks.get(0).setExcludeFromRecents(true);
        }
    }

}
