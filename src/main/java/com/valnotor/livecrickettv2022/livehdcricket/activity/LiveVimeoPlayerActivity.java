/*
 * Plays a live video by id in an embedded Vimeo player and leaves the screen when a countdown of
 * the match's minutes runs out. onCreate reads the match model and video id from the intent, binds
 * the views and initialises the player, then shows an error alert if the id or duration is
 * unusable. When the player reports ready it starts playing, and either the ready or the
 * init-failed callback starts the countdown. The countdown's finish goes through onBackPressed,
 * which may show an interstitial before finishing. onStart loads a banner and preloads that
 * interstitial, and onDestroy cancels the timer and releases the player.
 */
package com.valnotor.livecrickettv2022.livehdcricket.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnotor.livecrickettv2022.livehdcricket.R;
import com.valnotor.livecrickettv2022.livehdcricket.androidvimeoplayer.view.VimeoPlayerView;
import com.valnotor.livecrickettv2022.livehdcricket.common.Constants;
import com.valnotor.livecrickettv2022.livehdcricket.model.AdsDataModel;
import com.valnotor.livecrickettv2022.livehdcricket.model.LiveMatchIDModel;

import adlib.BannerAds;
import adlib.InterstitialAds;
import adlib.promo.PromoGif;
import app.ads.AdsProvider;
import app.ads.AppPrefs;
import app.ads.AppUtils;
import app.dialog.LoadingActivity;
import app.vimeo.listeners.VimeoReadyListener;
import app.vimeo.model.VideoTrack;

import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifImageView;

public class LiveVimeoPlayerActivity extends LoadingActivity implements View.OnClickListener {

    public LiveMatchIDModel matchModel;
    public LinearLayout bannerContainer;
    public Activity hostActivity;
    public TextView timerText;
    /**
     * Zero is the default when the intent has no "VideoId" extra, and onCreate treats any value of
     * zero or less as an error.
     */
    public Long videoId = 0L;
    /**
     * Null whenever no countdown is running, because cancelTimer clears it after cancelling.
     */
    public CountDownTimer countDownTimer = null;
    public VimeoPlayerView vimeoPlayerView;

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_vimeo_player);
        hostActivity = LiveVimeoPlayerActivity.this;
        readIntentExtras();
        initViews();
        setupVimeoPlayer();
        setupOptional();
        // The check runs after the player is set up, so the alert can appear over an initialised
        // player. It fires when videoId is not positive, when no match model arrived, or when the
        // model's T is not positive.
        if (AppUtils.isBlank(videoId + "") || videoId <= 0L || matchModel == null || AppUtils.isBlank(matchModel.getT() + "") || (!AppUtils.isBlank(matchModel.getT() + "") && matchModel.getT() <= 0L)) {
            AppUtils.showAlert(hostActivity, getString(R.string.app_name), getString(R.string.we_have_some_problem), true);
        }
    }

    public final void readIntentExtras() {
        matchModel = new LiveMatchIDModel();
        // getSerializableExtra returns null when the extra is absent, which leaves matchModel null
        // for the check in onCreate and for startCountdown.
        matchModel = (LiveMatchIDModel) getIntent().getSerializableExtra("liveMatchIDModel");
        videoId = getIntent().getLongExtra("VideoId", 0L);
    }

    public final void initViews() {
        timerText = findViewById(R.id.tvTimer);
        // Stays hidden until startCountdown has a duration to show.
        timerText.setVisibility(View.GONE);
        findViewById(R.id.ivBackArrow).setOnClickListener(view -> onBackPressed());
        // The promo gif shows only when the stored value equals "2", ignoring case. A blank or any
        // other value leaves it hidden.
        if (!AppUtils.isBlank(AppPrefs.getString(Constants.PREF_GIF_AD))) {
            if (AppPrefs.getString(Constants.PREF_GIF_AD).equalsIgnoreCase("2")) {
                GifImageView gifImageView = findViewById(R.id.givQuize);
                gifImageView.setImageResource(PromoGif.getGifResource());
                gifImageView.setVisibility(View.VISIBLE);
                findViewById(R.id.rlADGIF).setVisibility(View.VISIBLE);
                findViewById(R.id.rlADGIF).setOnClickListener(view -> hostActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PromoGif.promoUrl))));
            }
        }
    }

    public final void setupVimeoPlayer() {
        vimeoPlayerView = findViewById(R.id.vimeoPlayer);
        try {
            // The long id is narrowed through its decimal text. An id beyond the int range makes
            // parseInt throw, which reaches the catch below and shows the same alert as onCreate.
            vimeoPlayerView.initialize(true, Integer.parseInt(videoId + ""));
            // Both callbacks start the countdown, so the screen still closes after the match time
            // even when the player fails to initialise.
            vimeoPlayerView.addReadyListener(new VimeoReadyListener() {
                @Override
                public void onReady(String title, float progressDuration, VideoTrack[] qualityLevels) {
                    vimeoPlayerView.play();
                    startCountdown();
                }

                @Override
                public void onInitFailed() {
                    startCountdown();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showAlert(hostActivity, getString(R.string.app_name), getString(R.string.we_have_some_problem), true);
        }

        // The banner callbacks check this for null before showing or clearing the ad.
        bannerContainer = findViewById(R.id.llBanner);
    }

    public final void setupOptional() {
    }

    /**
     * Restarts the countdown from the full match duration. Any running timer is cancelled first,
     * so two ready callbacks never leave two timers firing onBackPressed. Without a match model
     * there is no duration, and no countdown starts.
     */
    public void startCountdown() {
        cancelTimer();
        if (matchModel == null) {
            return;
        }
        // T is taken as minutes. For example, T = 90 gives 90 × 60,000 = 5,400,000 ms.
        long milliseconds = (matchModel.getT()) * (60 * 1000L);
        timerText.setVisibility(View.VISIBLE);
        countDownTimer = new CountDownTimer(milliseconds, 1000) {

            public void onTick(long millisUntilFinished) {
                // Each unit is the remainder after the larger one is removed. For example,
                // 5,399,000 ms gives 1 h, then 89 − 60 = 29 min, then 5399 − 5340 = 59 s, shown as
                // "01:29:59".
                String formatedTime = String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));

                timerText.setText(formatedTime);
            }

            public void onFinish() {
                timerText.setVisibility(View.GONE);
                // Finishing through the back path means the back-ad counter also applies when time
                // runs out.
                onBackPressed();
            }
        }.start();
    }


    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTimer();
        // vimeoPlayerView is bound in setupVimeoPlayer during onCreate, so it is set by the time
        // the activity is destroyed.
        vimeoPlayerView.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // An ad is considered only when the splash config enables back ads. incrementBackAdCount
        // then advances the counter on each such press, and the interstitial shows only when the
        // returned count equals the stored PREF_AD_COUNT. In that case finish waits for the ad
        // callback; in every other case it happens at once.
        if (AppPrefs.getSplashAd() != null && AppPrefs.getSplashAd().getBack()) {
            if (AppUtils.incrementBackAdCount(hostActivity).longValue() == AppPrefs.getLong(Constants.PREF_AD_COUNT)) {

                AdsDataModel modelSecondry = AdsProvider.getSecondaryAds();
                InterstitialAds.getInstance().showInterstitial(hostActivity, modelSecondry.getAccountType(), modelSecondry.getId(), modelSecondry.getAccountNo(), adResult -> {
                    finish();
                }, true, true, Constants.AD_PLACEMENT);

            }else {
                finish();
            }
        } else {

            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so returning to this screen reloads the banner and preloads a fresh
        // interstitial for onBackPressed.
        loadBannerAd(Constants.AD_PLACEMENT);
        AdsDataModel modelSecondry = AdsProvider.getSecondaryAds();
        InterstitialAds.getInstance().loadInterstitial(hostActivity, modelSecondry.getAccountType(), modelSecondry.getId(), modelSecondry.getAccountNo(), true, Constants.AD_PLACEMENT);
    }

    public final void loadBannerAd(String placement) {
        AdsDataModel modelBanner = AdsProvider.getPrimaryAds();
        // On failure the container is hidden and emptied. On load, any old banner is removed
        // before the new view is added, so only one banner is ever shown.
        BannerAds.getInstance().loadBanner(this.hostActivity, modelBanner.getAccountType(), modelBanner.getAddSize(), modelBanner.getId(), new BannerAds.BannerListener() {
            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdFailed(String str) {
                Log.e("Error banner", str);
                if (bannerContainer != null) {
                    bannerContainer.setVisibility(View.GONE);
                    bannerContainer.removeAllViews();
                }
            }

            @Override
            public void onAdLoaded(View view) {
                if (bannerContainer != null) {
                    bannerContainer.setVisibility(View.VISIBLE);
                    bannerContainer.removeAllViews();
                    bannerContainer.addView(view);
                }
            }
        }, modelBanner.getAccountNo(), placement);
    }
}
