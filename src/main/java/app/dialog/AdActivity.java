/*
 * Hosts an ad with no layout of its own. It fetches the secondary ad settings from AdsProvider and
 * asks AdLoader to show that ad. The activity finishes when the loader reports a result, or at
 * once if fetching or showing throws.
 */
package app.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import lib.ads.core.AdLoader;
import app.ads.AdsProvider;

import com.valnotor.livecrickettv2022.livehdcricket.common.Constants;
import com.valnotor.livecrickettv2022.livehdcricket.model.AdsDataModel;

public class AdActivity extends AppCompatActivity {
    public Activity activity;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        // A dim amount of 0 together with FLAG_DIM_BEHIND leaves the window behind undarkened.
        window.setDimAmount(0);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.activity = this;
        // If fetching or showing the ad throws, the activity finishes at once.
        try {
            AdsDataModel secondaryAds = AdsProvider.getSecondaryAds();
            // The callback finishes the activity for any result, without looking at its value.
            AdLoader.getInstance().showAd(this.activity, secondaryAds.getAccountType(), secondaryAds.getId(), secondaryAds.getAccountNo(),
                    result -> AdActivity.this.finish(), true, true, Constants.AD_TYPE);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }
}
