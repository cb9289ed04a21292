/*
 * Launch screen that initialises the two ad SDKs, fetches the remote advertising config and moves
 * on only after that config arrives. A successful response is saved in AppPrefs, and its click
 * count and any valid URLs are copied into static fields that other screens read. An interstitial
 * is preloaded when the splash flag is on. navigateToNextScreen then waits splashDelay
 * milliseconds, may show that interstitial, and opens MainActivity or SelectedScreenActivity
 * according to the start flag before finishing. If no network is reported, no request is made and
 * the screen stays.
 */
package com.valnotor.livecrickettv2022.livehdcricket.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.valnotor.livecrickettv2022.livehdcricket.R;
import com.valnotor.livecrickettv2022.livehdcricket.common.Constants;
import com.valnotor.livecrickettv2022.livehdcricket.model.AdsDataModel;
import com.valnotor.livecrickettv2022.livehdcricket.model.AdvertiseNewModel;

import adsdk.FullScreenAdManager;
import adsdk.links.AdLinks;
import app.ads.AdsProvider;
import app.ads.AppPrefs;
import app.ads.AppUtils;
import app.ads.DebugLogger;
import app.network.ApiClient;
import app.network.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.appcompat.app.AppCompatActivity;

import pl.droidsonroids.gif.GifImageView;

public class SplashActivity extends AppCompatActivity {
    /**
     * Delay in milliseconds before leaving the splash screen. 6000 means six seconds counted from
     * the config response, not from launch.
     */
    public static int splashDelay = 6000;
    public GifImageView gifImageView;
    public Window window;
    public Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        window = getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Portrait is forced on every API level except exactly Android O (API 26).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        activity = this;
        gifImageView = findViewById(R.id.gifImgView);
        // Sets the launch flag to 1; ThankYouActivity writes the same value.
        AppPrefs.putInt(Constants.PREF_LAUNCH_FLAG, 1);

        MobileAds.initialize(this, initializationStatus -> {
        });

        AudienceNetworkAds.initialize(activity);

        // Replaces this thread's StrictMode policy with one that permits everything. The check is
        // true on every level above GINGERBREAD.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // When no network is reported, the config fetch never starts, so nothing navigates on from
        // this screen.
        if (AppUtils.isNetworkAvailable(activity, true, false))
            fetchAdvertiseConfig();
    }

    public final void fetchAdvertiseConfig() {
        ApiClient.createClient().create(ApiService.class).
                fetchAdvertisement(ApiClient.firebaseUrl).enqueue(new Callback<AdvertiseNewModel>() {
            @Override
            public void onResponse(Call<AdvertiseNewModel> call, Response<AdvertiseNewModel> response) {
                // Only a successful HTTP response with a non-null body is saved and leads on. An
                // empty body, an HTTP error or a network failure each show the same alert and
                // never navigate.
                if (response.isSuccessful()) {
                    AdvertiseNewModel responseModel = response.body();
                    if (responseModel != null) {
                        AppPrefs.saveSplashAd(responseModel);
                        // This count is the threshold that SelectedScreenActivity compares its
                        // click and back counters against.
                        AppPrefs.putLong(Constants.PREF_AD_CLICK_COUNT, responseModel.getC());
                        // Each URL replaces the existing AdLinks and Constants values only when it
                        // is non-blank and passes the validity check. Otherwise the earlier values
                        // stay.
                        if (!AppUtils.isBlank(responseModel.getPr()) && AppUtils.isValidUrl(responseModel.getPr())) {
                            AdLinks.firstUrl = responseModel.getPr();
                            Constants.PR_URL = responseModel.getPr();
                        }
                        if (!AppUtils.isBlank(responseModel.getQu()) && AppUtils.isValidUrl(responseModel.getQu())) {
                            AdLinks.secondUrl = responseModel.getQu();
                            Constants.QU_URL = responseModel.getQu();
                        }
                        if (!AppUtils.isBlank(responseModel.getMg()) && AppUtils.isValidUrl(responseModel.getMg())) {
                            AdLinks.thirdUrl = responseModel.getMg();
                            Constants.MG_URL = responseModel.getMg();
                        }
                        // Preloading here lets the interstitial load during the splash delay,
                        // before navigateToNextScreen tries to show it.
                        if (responseModel.getSplash()) {
                            DebugLogger.log("05/03 responseModel.getSplash() -=-==->", "" + responseModel.getSplash());
                            AdsDataModel data = AdsProvider.getSecondaryAds();
                            FullScreenAdManager.getInstance().loadAd(activity, data.getAccountType(), data.getId(), data.getAccountNo(), true, Constants.AD_TAG);
                        } else {
                            DebugLogger.log("05/03 ELSELESE -=-==->", "" + responseModel.getSplash());
                        }
                        launchNextScreen(SplashActivity.this);
                    } else {
                        AppUtils.showAlert(activity, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
                    }
                } else {
                    AppUtils.showAlert(activity, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
                }
            }

            @Override
            public void onFailure(Call<AdvertiseNewModel> call, Throwable t) {
                t.printStackTrace();
                AppUtils.showAlert(activity, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
            }
        });
    }

    public static void launchNextScreen(SplashActivity splashActivity) {
        splashActivity.navigateToNextScreen();
    }

    public final void navigateToNextScreen() {
        // Runs on the main looper after splashDelay. It reads the splash config back from
        // AppPrefs, which by then holds the response saved in onResponse.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (AppPrefs.getSplashAd().getSplash()) {
                AdsDataModel data = AdsProvider.getSecondaryAds();
                FullScreenAdManager.getInstance().showAd(activity, data.getAccountType(), data.getId(), data.getAccountNo(), isCompleted -> {
                    // isCompleted is not read, so the next screen opens whether or not the ad
                    // played. The start flag picks MainActivity, otherwise SelectedScreenActivity.
                    startActivity(AppPrefs.getSplashAd().getStart() ? new Intent(activity, MainActivity.class) : new Intent(activity, SelectedScreenActivity.class));
                    finish();
                }, true, false, Constants.AD_TAG);
            } else {
                startActivity(AppPrefs.getSplashAd().getStart() ? new Intent(activity, MainActivity.class) : new Intent(activity, SelectedScreenActivity.class));
                finish();
            }

        }, splashDelay);
    }

}
