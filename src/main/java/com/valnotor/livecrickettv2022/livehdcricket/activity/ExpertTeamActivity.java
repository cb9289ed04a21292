/*
 * Shows the two team cards of the stored expert prediction and leads to the full image of either
 * team. onCreate shows a loading indicator, sets up the back arrow and the optional quiz GIF,
 * binds views and starts loading each team's first image from AppPrefs.getPrediction. Tapping a
 * card opens ExpertTeamImgActivity with TEAM_SELECTION "1" or "2", sometimes after an interstitial
 * governed by a tap counter. onStart asks for a native ad on AD_SLOT_TEAM and preloads the
 * interstitial that card taps and back presses may show.
 */
package com.valnotor.livecrickettv2022.livehdcricket.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ads.manager.InterstitialAds;
import com.ads.manager.NativeAds;
import com.ads.manager.quiz.QuizConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.ads.NativeAdLayout;
import com.valnotor.livecrickettv2022.livehdcricket.R;
import app.ads.AdsProvider;
import app.ads.AppPrefs;
import app.ads.AppUtils;
import com.valnotor.livecrickettv2022.livehdcricket.common.Constants;
import app.dialog.LoadingActivity;
import com.valnotor.livecrickettv2022.livehdcricket.model.AdsDataModel;
import com.valnotor.livecrickettv2022.livehdcricket.model.CompletedMatchesModel;

import pl.droidsonroids.gif.GifImageView;

/**
 * LoadingActivity supplies the showProgress and hideProgress calls used around the image loads.
 */
public class ExpertTeamActivity extends LoadingActivity implements View.OnClickListener {

    /**
     * nativeAdsLayout is shown and hidden together with mainSelectionView by the native ad
     * callbacks.
     */
    public RelativeLayout team1Card, team2Card, nativeAdsLayout;

    public CompletedMatchesModel completedMatch;
    public ImageView team1Image, team2Image;

    //Variables
    public Activity activity;
    public View mainSelectionView;

    //Native Ads -- Start
    public NativeAdLayout nativeAdContainer;
    public FrameLayout placeholderLayout;
    //Native Ads -- End

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_team);

        activity = this;
        // The progress indicator is hidden when the second team image arrives or fails, or at
        // once when there is no stored prediction.
        showProgress(this, getString(R.string.loading));
        setupQuizAndBack();
        bindViews();
        setClickListeners();
    }

    public final void loadTeamImages() {

        // When a prediction exists, each image list must hold at least one URL; only element 0 of
        // each list is used.
        completedMatch = AppPrefs.getPrediction();
        if (completedMatch != null) {

            // These locals are never used; the URLs are read again inside the Glide calls.
            String team1ImageUrl = completedMatch.getImg1().get(0);
            String team2ImageUrl = completedMatch.getImg2().get(0);

            // A CustomTarget receives the bitmap and sets it on team1Image by hand. This request
            // has no onLoadFailed override, so a failure leaves the image untouched. The loading
            // state can end through the team 2 request before team 1's image arrives.
            Glide.with(activity).asBitmap().placeholder(R.drawable.ic_green_ground).load(completedMatch.getImg1().get(0)).into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadCleared(Drawable placeholder) {
                }

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    team1Image.setImageBitmap(resource);
                }
            });

            Glide.with(activity).asBitmap().placeholder(R.drawable.ic_green_ground).load(completedMatch.getImg2().get(0)).into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadCleared(Drawable placeholder) {
                }

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    team2Image.setImageBitmap(resource);
                    hideProgress();
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    hideProgress();
                }
            });

        } else {
            hideProgress();
        }

    }


    @Override
    public void onStart() {
        // Requests the native ad twice. showNativeAd first displays whatever NativeAds can show
        // for AD_SLOT_TEAM now. showInterstitialAd then loads an ad for the same slot and calls
        // showNativeAd again once it arrives. Between the two calls the secondary interstitial is
        // preloaded for onClick and onBackPressed. All of this repeats on every start.
        super.onStart();

        //ads
        showNativeAd(Constants.AD_SLOT_TEAM, Constants.PAGE_CATEGORY);
        AdsDataModel adsDataModel = AdsProvider.getSecondaryAds();
        InterstitialAds.getInstance().loadAd(activity, adsDataModel.getAccountType(), adsDataModel.getId(), adsDataModel.getAccountNo(), true, Constants.PAGE_CATEGORY);

        showInterstitialAd(Constants.AD_SLOT_TEAM, Constants.PAGE_CATEGORY);

    }


    /**
     * Loads a native ad for slot into placeholderLayout through NativeAds.loadAd. Only the loaded
     * callback moves on, by calling showNativeAd with the same slot and category; close and
     * failure only log.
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

                showNativeAd(slot, pageCategory);

            }
        }, slot, placeholderLayout, pageCategory);

    }

    /**
     * Displays the native ad for slot in nativeAdContainer. A load makes mainSelectionView and
     * nativeAdsLayout visible, and a close or failure hides both. Because onStart calls this
     * before its own load finishes, an early failure can hide the section until the later load
     * shows it again.
     */
    public final void showNativeAd(int slot, String pageCategory) {

        AdsDataModel adsDataModel = AdsProvider.getAdsForSlot(slot);

        NativeAds.getInstance().showAd(activity, adsDataModel.getAccountType(), slot, new NativeAds.NativeAdListener() {

            @Override
            public void onAdClosed() {
                mainSelectionView.setVisibility(View.GONE);
                nativeAdsLayout.setVisibility(View.GONE);

                Log.e("Resmeg ==>", "Close fb Yes");
            }

            @Override
            public void onAdFailed(String err) {
                mainSelectionView.setVisibility(View.GONE);
                nativeAdsLayout.setVisibility(View.GONE);

                Log.e("Display Nativ Ads==>", "" + err);
            }

            @Override
            public void onAdLoaded(String str) {
                Log.e("Display Nativ Ads==>", "" + str);
                mainSelectionView.setVisibility(View.VISIBLE);
                nativeAdsLayout.setVisibility(View.VISIBLE);

            }
        }, nativeAdContainer, placeholderLayout, pageCategory);

    }

    /*Click Listeners*/
    public final void setClickListeners() {
        // Requires bindViews to have run first; otherwise the cards are still null.
        team1Card.setOnClickListener(this);
        team2Card.setOnClickListener(this);
    }


    public final void setupQuizAndBack() {
        findViewById(R.id.ivBackArrow).setOnClickListener(view -> onBackPressed());
        // The GIF banner is turned on only when QUIZ_MODE equals "2", ignoring case. A blank or
        // other value leaves rlADGIF as the layout defines it. A tap opens QuizConfig.quizUrl with
        // ACTION_VIEW, reading the URL at tap time.
        if (!AppUtils.isBlank(AppPrefs.getString(Constants.QUIZ_MODE))) {
            if (AppPrefs.getString(Constants.QUIZ_MODE).equalsIgnoreCase("2")) {
                findViewById(R.id.rlADGIF).setVisibility(View.VISIBLE);
                GifImageView givQuize = findViewById(R.id.givQuize);
                givQuize.setImageResource(QuizConfig.getQuizGif());
                givQuize.setVisibility(View.VISIBLE);
                findViewById(R.id.rlADGIF).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(QuizConfig.quizUrl)));

                    }
                });
            }
        }
    }

    /*Binding Views*/
    public final void bindViews() {

        // team_1 card, rlTeam2
        team1Card = findViewById(R.id.rlTeam1);
        team2Card = findViewById(R.id.rlTeam2);
        nativeAdsLayout = findViewById(R.id.rlNativeAds);

        mainSelectionView = findViewById(R.id.llMainSelection);
        // The ad container and the placeholder are looked up inside mainSelectionView rather than
        // the whole layout.
        nativeAdContainer = mainSelectionView.findViewById(R.id.nativeAdContainer);
        placeholderLayout = mainSelectionView.findViewById(R.id.flPlaceholder);

        // imageview
        team1Image = findViewById(R.id.ivTeam1);
        team2Image = findViewById(R.id.ivTeam2);
        // Called last, after both team ImageViews are bound and after onCreate's showProgress,
        // because its callbacks set images and hide the indicator.
        loadTeamImages();


    }

    @Override
    public void onBackPressed() {


        // An interstitial appears only when a splash-ad config exists, its back flag is set and
        // the incremented back count equals AD_FREQUENCY. Otherwise the screen finishes at once;
        // after an ad, it finishes only when the ad closes.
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


    /*On Clicks*/
    @Override
    public void onClick(View view) {

        // Card taps use incrementAdCount, not incrementBackAdCount. With AD_FREQUENCY 2, a tap
        // bringing the count to 1 opens the image screen at once. The tap reaching 2 shows the
        // interstitial and opens the screen from onAdClosed.
        if (view.getId() == R.id.rlTeam1) {
            if ((AppUtils.incrementAdCount(activity) == AppPrefs.getLong(Constants.AD_FREQUENCY))) {
                AdsDataModel adsDataModel = AdsProvider.getSecondaryAds();
                InterstitialAds.getInstance().showAd(activity, adsDataModel.getAccountType(), adsDataModel.getId(), adsDataModel.getAccountNo(), new InterstitialAds.OnAdClosedListener() {
                    @Override
                    public void onAdClosed(String name) {
                        // The selection is passed as the string "1" or "2", the only values
                        // ExpertTeamImgActivity loads an image for.
                        startActivity(new Intent(activity, ExpertTeamImgActivity.class).putExtra(Constants.TEAM_SELECTION, "1"));
                    }
                }, true, true, Constants.PAGE_CATEGORY);
            } else {
                startActivity(new Intent(activity, ExpertTeamImgActivity.class).putExtra(Constants.TEAM_SELECTION, "1"));
            }

        } else if (view.getId() == R.id.rlTeam2) {


            if ((AppUtils.incrementAdCount(activity) == AppPrefs.getLong(Constants.AD_FREQUENCY))) {
                AdsDataModel adsDataModel = AdsProvider.getSecondaryAds();
                InterstitialAds.getInstance().showAd(activity, adsDataModel.getAccountType(), adsDataModel.getId(), adsDataModel.getAccountNo(), new InterstitialAds.OnAdClosedListener() {
                    @Override
                    public void onAdClosed(String name) {
                        startActivity(new Intent(activity, ExpertTeamImgActivity.class).putExtra(Constants.TEAM_SELECTION, "2"));
                    }
                }, true, true, Constants.PAGE_CATEGORY);
            } else {
                startActivity(new Intent(activity, ExpertTeamImgActivity.class).putExtra(Constants.TEAM_SELECTION, "2"));
            }


        }
    }


}
