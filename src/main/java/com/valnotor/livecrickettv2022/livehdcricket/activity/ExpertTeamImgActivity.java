/*
 * Shows the full predicted image of one team. onCreate reads TEAM_SELECTION from the intent before
 * loadTeamImage runs. loadTeamImage picks team 1's or team 2's first image from
 * AppPrefs.getPrediction and also binds the native ad views that onStart then uses. A quiz banner
 * appears when any quiz field is set. onStart requests a native ad for AD_SLOT_TEAM_IMAGE and
 * preloads the interstitial that onBackPressed may show.
 */
package com.valnotor.livecrickettv2022.livehdcricket.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.manager.InterstitialAds;
import com.ads.manager.NativeAds;
import com.ads.manager.quiz.QuizConfig;
import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAdLayout;
import com.valnotor.livecrickettv2022.livehdcricket.R;
import app.ads.AdsProvider;
import app.ads.AppPrefs;
import app.ads.AppUtils;
import com.valnotor.livecrickettv2022.livehdcricket.common.Constants;
import com.valnotor.livecrickettv2022.livehdcricket.model.AdsDataModel;
import com.valnotor.livecrickettv2022.livehdcricket.model.CompletedMatchesModel;

public class ExpertTeamImgActivity extends AppCompatActivity {

    public TextView titleView;
    public ImageView teamImage;
    public View mainSelectionView;
    public CompletedMatchesModel completedMatch;
    /**
     * Defaults to "", which matches neither "1" nor "2", so no image loads when the extra is
     * absent.
     */
    public String teamSelection = "";

    public Activity activity;
    //Native Ads -- Start
    public NativeAdLayout nativeAdContainer;
    public FrameLayout placeholderLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_team_img);
        activity = this;
        loadSelectionFromIntent();
        loadTeamImage();
        setupQuizBanner();
        initTitle();

    }

    public final void loadSelectionFromIntent() {

        Intent intent = getIntent();

        if (intent.hasExtra(Constants.TEAM_SELECTION)) {

            teamSelection = intent.getStringExtra(Constants.TEAM_SELECTION);

        }

    }

    @Override
    public void onStart() {
        super.onStart();

        // The native ad is shown at once if possible and requested again through
        // showInterstitialAd, which calls showNativeAd after a load. This repeats on every start.
        showNativeAd(Constants.AD_SLOT_TEAM_IMAGE, Constants.PAGE_CATEGORY);
        AdsDataModel adsDataModel = AdsProvider.getSecondaryAds();
        InterstitialAds.getInstance().loadAd(activity, adsDataModel.getAccountType(), adsDataModel.getId(), adsDataModel.getAccountNo(), true, Constants.PAGE_CATEGORY);

        showInterstitialAd(Constants.AD_SLOT_TEAM_IMAGE, Constants.PAGE_CATEGORY);

    }


    /**
     * Loads a native ad for slot into placeholderLayout. Only onAdLoaded acts, by showing the ad.
     */
    public final void showInterstitialAd(int slot, String pageCategory) {

        AdsDataModel adsDataModel = AdsProvider.getAdsForSlot(slot);
        NativeAds.getInstance().loadAd(activity, adsDataModel.getAccountType(), adsDataModel.getId(), new NativeAds.NativeAdListener() {
            @Override
            public void onAdClosed() {

                Log.e(" Ads Exit Dlg ==>", "Close fb Yes");

            }

            @Override
            public void onAdFailed(String err) {

                Log.e("Ads Exit Dlg==>", "" + err);

            }

            @Override
            public void onAdLoaded(String err) {

                Log.e("Ads Exit Dlg==>", "" + err);

                // Passes the constant rather than pageCategory; the two are the same value for the
                // call in onStart.
                showNativeAd(slot, Constants.PAGE_CATEGORY);


            }
        }, slot, placeholderLayout, pageCategory);

    }

    /**
     * Only mainSelectionView is toggled here: it is shown on load and hidden on close or failure.
     */
    public final void showNativeAd(int slot, String pageCategory) {

        AdsDataModel adsDataModel = AdsProvider.getAdsForSlot(slot);

        NativeAds.getInstance().showAd(activity, adsDataModel.getAccountType(), slot, new NativeAds.NativeAdListener() {

            @Override
            public void onAdClosed() {
                mainSelectionView.setVisibility(View.GONE);

                Log.e("Resmeg ==>", "Close fb Yes");
            }

            @Override
            public void onAdFailed(String err) {
                mainSelectionView.setVisibility(View.GONE);

                Log.e("Display Nativ Ads==>", "" + err);
            }

            @Override
            public void onAdLoaded(String str) {
                Log.e("Display Nativ Ads==>", "" + str);
                mainSelectionView.setVisibility(View.VISIBLE);

            }
        }, nativeAdContainer, placeholderLayout, pageCategory);

    }

    public final void setupQuizBanner() {

        // The banner is hidden only when quizUrl, quizImageUrl and quizTitle are all blank. With
        // just a title set it still shows, and a tap opens whatever quizUrl holds at that moment.
        if (QuizConfig.isBlank(QuizConfig.quizUrl) && QuizConfig.isBlank(QuizConfig.quizImageUrl) && QuizConfig.isBlank(QuizConfig.quizTitle)) {
            findViewById(R.id.rlQuize).setVisibility(View.GONE);
        } else {
            findViewById(R.id.rlQuize).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.rlQuize).setOnClickListener(view -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(QuizConfig.quizUrl))));
    }

    public final void initTitle() {
        titleView = findViewById(R.id.tvMainTitle);
        titleView.setText(R.string.view_full_team);

        findViewById(R.id.ivBackArrow).setOnClickListener(view -> onBackPressed());

    }


    public final void loadTeamImage() {

        // With no prediction stored, or any selection other than "1" or "2", the image stays
        // empty.
        completedMatch = AppPrefs.getPrediction();
        if (completedMatch != null) {

            String team1ImageUrl = completedMatch.getImg1().get(0);
            String team2ImageUrl = completedMatch.getImg2().get(0);

        }

        teamImage = findViewById(R.id.ivPredictionImg);

        // Both branches need the prediction. "1" takes img1's first URL and "2" takes img2's, with
        // ic_green_ground shown while the image loads.
        if (completedMatch != null && teamSelection.equals("1")) {
            Glide.with(activity).asBitmap().placeholder(R.drawable.ic_green_ground).load(completedMatch.getImg1().get(0)).into(teamImage);
        } else if (completedMatch != null && teamSelection.equals("2")) {
            Glide.with(activity).asBitmap().placeholder(R.drawable.ic_green_ground).load(completedMatch.getImg2().get(0)).into(teamImage);
        }

        // These are looked up here, in onCreate, so they are bound before onStart's ad callbacks
        // use mainSelectionView.
        mainSelectionView = findViewById(R.id.llMainSelection);
        nativeAdContainer = mainSelectionView.findViewById(R.id.nativeAdContainer);
        placeholderLayout = mainSelectionView.findViewById(R.id.flPlaceholder);
    }


    @Override
    public void onBackPressed() {

        // An interstitial is shown only when the splash-ad config's back flag is set and the
        // incremented back count equals AD_FREQUENCY. The screen then finishes when the ad closes;
        // in every other case it finishes at once.
        if (AppPrefs.getSplashAd() != null) {

            if (AppPrefs.getSplashAd().getBack()) {


                if ((AppUtils.incrementBackAdCount(activity) == AppPrefs.getLong(Constants.AD_FREQUENCY))) {

                    AdsDataModel adsDataModel = AdsProvider.getSecondaryAds();

                    InterstitialAds.getInstance().showAd(activity, adsDataModel.getAccountType(), adsDataModel.getId(), adsDataModel.getAccountNo(), new InterstitialAds.OnAdClosedListener() {

                        @Override
                        public void onAdClosed(String name) {
                            finish();
                        }

                    }, true, true, Constants.PAGE_CATEGORY);

                } else {
                    finish();
                }
            } else {
                finish();

            }

        } else {
            finish();
        }
    }


}
