/*
 * Shows a chosen upcoming match with buttons for its details, expert team and a quiz link, plus a
 * native ad, a banner and an interstitial. In onCreate, the EXTRA_MATCH model must be read before
 * showMatchTitle builds the title from the team names, and the views must be bound before
 * setClickListeners uses them. onStart requests the match-slot native ad, the banner, an
 * interstitial load, and a native preload whose success calls showNativeAd again. The detail
 * buttons and the back button use the same counters and KEY_AD_COUNT check as the list screen,
 * showing an interstitial only on the matching press.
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
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.valnotor.livecrickettv2022.livehdcricket.R;
import com.valnotor.livecrickettv2022.livehdcricket.common.Constants;
import com.valnotor.livecrickettv2022.livehdcricket.model.AdsDataModel;
import com.valnotor.livecrickettv2022.livehdcricket.model.CompletedMatchesModel;

import adsdk.common.manager.BannerAdsManager;
import adsdk.common.manager.InterstitialAdsManager;
import adsdk.common.manager.NativeAdsManager;
import adsdk.common.manager.links.QuizLinks;
import app.dialog.LoadingActivity;
import app.ads.AdsProvider;
import app.ads.AppPrefs;
import app.ads.AppUtils;

public class UpcomingMatchesSlcActivity extends LoadingActivity implements View.OnClickListener {

    public Activity activity;
    public RelativeLayout nativeAdsLayout, quizeLayout;
    public Button matchDetailsButton, expertTeamButton;
    public TextView titleText;
    /**
     * Empty defaults mean a missing extra yields the title " vs ".
     */
    public String team1Name = "", team2Name = "";

    public View mainSelectionView;
    public NativeAdLayout nativeAdLayout;
    public FrameLayout adPlaceholder;

    //Banner Ads
    public LinearLayout bannerLayout;

    /**
     * Stays null when the intent has no EXTRA_MATCH; here it is only saved through
     * AppPrefs.savePrediction and read for its team names.
     */
    public CompletedMatchesModel match;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upcoming_matches_slc);
        activity = UpcomingMatchesSlcActivity.this;

        readExtras();
        initViews();
        showMatchTitle();
        setClickListeners();
    }

    /**
     * Runs on each start, so all four ad requests repeat whenever the screen returns to the
     * foreground; the interstitial load precedes the show calls in onClick and onBackPressed.
     */
    @Override
    public void onStart() {
        super.onStart();
        showNativeAd(Constants.AD_SLOT_MATCH, Constants.PAGE_NAME);
        showBannerAd(Constants.PAGE_NAME);

        AdsDataModel fbAdsModel = AdsProvider.getSecondaryAds();
        InterstitialAdsManager.getInstance().loadInterstitialAd(activity, fbAdsModel.getAccountType(), fbAdsModel.getId(), fbAdsModel.getAccountNo(), true, Constants.PAGE_NAME);
        showExitDialogAd(Constants.AD_SLOT_MATCH, Constants.PAGE_NAME);
    }

    /**
     * Casts the serializable extra back to CompletedMatchesModel. The model is saved and the team
     * names are set only when the extra exists and is non-null.
     */
    public final void readExtras() {

        Intent intent = getIntent();
        if(intent.hasExtra(Constants.EXTRA_MATCH)){
            match = (CompletedMatchesModel) intent.getSerializableExtra(Constants.EXTRA_MATCH);
            if(match != null){
                AppPrefs.savePrediction(match);
                team1Name = match.getTeam1();
                team2Name = match.getTeam2();
            }
        }
    }

    /**
     * Both nativeAdsLayout and mainSelectionView are shown on load and hidden on failure or close,
     * so the whole ad area collapses when no ad is available.
     */
    public final void showNativeAd(int type, String pageName){

        AdsDataModel nativeAdsModel = AdsProvider.getAdsForSlot(type);
        NativeAdsManager.getInstance().showNativeAd(activity, nativeAdsModel.getAccountType(), type, new NativeAdsManager.NativeAdListener() {
            @Override
            public void onAdClosed() {
                mainSelectionView.setVisibility(View.GONE);
                nativeAdsLayout.setVisibility(View.GONE);
                Log.e("Resmeg ==>","Close fb Yes");
            }

            @Override
            public void onAdFailed(String message) {
                mainSelectionView.setVisibility(View.GONE);
                nativeAdsLayout.setVisibility(View.GONE);
                Log.e("Display Nativ Ads==>",""+message);
            }

            @Override
            public void onAdLoaded(String message) {
                Log.e("Display Nativ Ads==>",""+message);
                mainSelectionView.setVisibility(View.VISIBLE);
                nativeAdsLayout.setVisibility(View.VISIBLE);
            }

        }, nativeAdLayout, adPlaceholder, pageName);
    }

    /**
     * The preload only logs its close and failure; its load calls showNativeAdFromDialog, which
     * reruns showNativeAd for the same slot with Constants.PAGE_NAME.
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
                showNativeAdFromDialog(UpcomingMatchesSlcActivity.this, type, Constants.PAGE_NAME);
            }

        }, type, adPlaceholder, pageName);

    }

    /**
     * Static bridge that calls showNativeAd on the given activity instance.
     */
    public static void showNativeAdFromDialog(UpcomingMatchesSlcActivity activity, int type, String pageName){
        activity.showNativeAd(type, pageName);
    }

    /**
     * Each loaded banner replaces whatever bannerLayout held, and a failure hides and empties it.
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
     * The three fields are null until initViews runs, so this must come after it; all three taps
     * are handled in onClick.
     */
    public final void setClickListeners() {
        matchDetailsButton.setOnClickListener(this);
        expertTeamButton.setOnClickListener(this);
        quizeLayout.setOnClickListener(this);
    }


    /**
     * Joins the two team names around " vs ", so "India" and "Australia" give "India vs
     * Australia". The back arrow calls onBackPressed, so it goes through the same back-ad counter
     * as the system button.
     */
    public final void showMatchTitle() {

        titleText = findViewById(R.id.tvMainTitle);
        String matchTitle = team1Name + " vs " + team2Name;
        titleText.setText(matchTitle);
        findViewById(R.id.ivBackArrow).setOnClickListener(v -> onBackPressed());

    }

    /**
     * mainSelectionView must be bound first, because nativeAdLayout and adPlaceholder are looked
     * up inside it.
     */
    public final void initViews() {

        quizeLayout = findViewById(R.id.rlQuize);
        expertTeamButton = findViewById(R.id.btnExpertTeam);
        matchDetailsButton = findViewById(R.id.btnMatchDetails);
        bannerLayout = findViewById(R.id.llBanner);
        nativeAdsLayout = findViewById(R.id.rlNativeAds);
        mainSelectionView = findViewById(R.id.llMainSelection);
        nativeAdLayout = mainSelectionView.findViewById(R.id.nativeAdContainer);
        adPlaceholder = mainSelectionView.findViewById(R.id.flPlaceholder);

        findViewById(R.id.llUpComingSlc).startAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_in1));
    }

    /**
     * With the splash back flag set, a press whose back-ad count matches KEY_AD_COUNT finishes
     * only from the interstitial callback; every other case finishes at once.
     */
    @Override
    public void onBackPressed() {

        if(AppPrefs.getSplashAd() != null && AppPrefs.getSplashAd().getBack()){

            Long countValue = AppUtils.incrementBackAdCount(activity);

            if(countValue == AppPrefs.getLong(Constants.KEY_AD_COUNT)){

                AdsDataModel exitAdModel = AdsProvider.getSecondaryAds();
                InterstitialAdsManager.getInstance().showInterstitialAd(activity, exitAdModel.getAccountType(), exitAdModel.getId(), exitAdModel.getAccountNo(), message -> {
                    finish();

                }, true, true, Constants.PAGE_NAME);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }


    @Override
    public void onClick(View view) {


        // Both detail buttons advance the same counter. If incrementAdCount returns a value equal
        // to KEY_AD_COUNT, such as 3 against 3, the next screen opens from the interstitial
        // callback; any other value, such as 2, opens it directly.
        if(view.getId() == R.id.btnMatchDetails){

            Long countValue = AppUtils.incrementAdCount(activity);

            if(countValue == AppPrefs.getLong(Constants.KEY_AD_COUNT)){

                AdsDataModel exitAdModel = AdsProvider.getSecondaryAds();
                InterstitialAdsManager.getInstance().showInterstitialAd(activity, exitAdModel.getAccountType(), exitAdModel.getId(), exitAdModel.getAccountNo(), message -> startActivity(new Intent(activity, MatchDetailsActivity.class)), true, true, Constants.PAGE_NAME);
            } else {
                Intent intent = new Intent(activity, MatchDetailsActivity.class);
                startActivity(intent);
            }

        } else if(view.getId() == R.id.btnExpertTeam){

            Long countValue = AppUtils.incrementAdCount(activity);

            if(countValue == AppPrefs.getLong(Constants.KEY_AD_COUNT)){

                AdsDataModel exitAdModel = AdsProvider.getSecondaryAds();
                InterstitialAdsManager.getInstance().showInterstitialAd(activity, exitAdModel.getAccountType(), exitAdModel.getId(), exitAdModel.getAccountNo(), message -> startActivity(new Intent(activity, ExpertTeamActivity.class)), true, true, Constants.PAGE_NAME);
            } else {
                Intent intent = new Intent(activity, ExpertTeamActivity.class);
                startActivity(intent);
            }

        } else if(view.getId() == R.id.rlQuize){

            // The visibility check runs on tap. With no link set the row hides and nothing opens;
            // otherwise primaryUrl opens, or the first other link that is set.
            if(QuizLinks.isEmpty(QuizLinks.primaryUrl) && QuizLinks.isEmpty(QuizLinks.tertiaryUrl) && QuizLinks.isEmpty(QuizLinks.secondaryUrl)){
                quizeLayout.setVisibility(View.GONE);
            } else {
                quizeLayout.setVisibility(View.VISIBLE);
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(!QuizLinks.isEmpty(QuizLinks.primaryUrl) ? QuizLinks.primaryUrl : !QuizLinks.isEmpty(QuizLinks.secondaryUrl) ? QuizLinks.secondaryUrl : QuizLinks.tertiaryUrl)));
            }

        }

    }
}
