/*
 * Shows one match's header, scores and a two-page innings scorecard, fetched by match id. onCreate
 * copies the match from the intent into static fields; setupViews then binds the views, loads the
 * flags and starts the detail request, followed by setupTitle and setTabClickListeners. The
 * response fills the score headers, refills the static innings list and sets a
 * ScorecardPagerAdapter over it. Tab taps move the pager and page changes recolor the tabs, with
 * selectedTab keeping the two in step.
 */
package com.valnotor.livecrickettv2022.livehdcricket.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valnotor.livecrickettv2022.livehdcricket.R;
import com.valnotor.livecrickettv2022.livehdcricket.common.Constants;
import com.valnotor.livecrickettv2022.livehdcricket.model.AdsDataModel;
import com.valnotor.livecrickettv2022.livehdcricket.model.CompletedMatchesModel;
import com.valnotor.livecrickettv2022.livehdcricket.model.LivePastDataModel;
import com.valnotor.livecrickettv2022.livehdcricket.model.LivePastDetailResponseModel;
import com.valnotor.livecrickettv2022.livehdcricket.model.SubCategoryModel;

import adkit.BannerAds;
import adkit.InterstitialAds;
import app.ads.AdsProvider;
import app.ads.AppPrefs;
import app.ads.AppUtils;
import app.dialog.LoadingActivity;
import app.network.ApiClient;
import app.network.ApiService;
import app.scorecard.ScorecardDetailFragment;

import com.bumptech.glide.Glide;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Shows one match's header and a two-page scorecard pager. Match fields are static, so they are
 * shared by every instance of this screen.
 */
public class LiveScoreCardDetailActivity extends AppCompatActivity implements View.OnClickListener {

    public Activity activity;
    public TextView titleView, team1Tab, team2Tab, team1NameView, team2NameView, team1ScoreView, team2ScoreView, descriptionView;
    /**
     * These default to empty, so a first launch without a match shows the title " vs ". A later
     * launch without a match shows the previous match's values.
     */
    public static String team1ShortName = "", team2ShortName = "", team1Name = "", team2Name = "", team1Flag = "", team2Flag = "";
    public ImageView team1FlagView, team2FlagView;
    public ViewPager scorecardPager;
    public ScorecardPagerAdapter pagerAdapter;
    public LinearLayout bannerLayout, team2Layout, team1Layout;
    public CompletedMatchesModel match;
    /**
     * Starts at 0, matching the pager's first page, and is updated only from onPageSelected.
     */
    public int selectedTab;
    public static int matchId;
    /**
     * The pager adapter holds this same list object, so clearing it on a later load also empties
     * the adapter's items until the new adapter is set.
     */
    public static ArrayList<SubCategoryModel> innings = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_scorecard_detail);
        activity = this;
        // Must run first, because setupViews and setupTitle read the static fields it fills, and
        // setupViews also starts the request that uses matchId.
        loadMatchFromIntent();
        setupViews();
        setupTitle();
        setTabClickListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the screen, so the banner and the interstitial are
        // requested again each time.
        loadBanner(Constants.AD_PLACEMENT);
        AdsDataModel interstitialAds = AdsProvider.getSecondaryAds();
        InterstitialAds.getInstance().loadInterstitial(activity, interstitialAds.getAccountType(), interstitialAds.getId(), interstitialAds.getAccountNo(), true, Constants.AD_PLACEMENT);
    }

    public final void loadMatchFromIntent() {
        Intent triggeredIntent = getIntent();
        if (triggeredIntent.hasExtra(Constants.EXTRA_MATCH)) {
            // A null extra leaves every static field at its earlier value.
            match = (CompletedMatchesModel) triggeredIntent.getSerializableExtra(Constants.EXTRA_MATCH);
            if (match != null) {
                matchId = match.getId();
                team1ShortName = match.getT1ShortName();
                team2ShortName = match.getT2ShortName();
                team1Name = match.getT1Name();
                team2Name = match.getT2Name();
                team1Flag = match.getT1Flag();
                team2Flag = match.getT2Falg();
            }
        }
    }

    public final void loadScorecard() {
        LoadingActivity.showProgress(activity, activity.getResources().getString(R.string.loading));
        ApiService apiService = ApiClient.createAuthenticatedClient().create(ApiService.class);
        // The id is sent as its decimal string; for example, 1234 becomes "1234".
        apiService.getMatchFullDetail(String.valueOf(matchId)).enqueue(new Callback<LivePastDetailResponseModel>() {
            @Override
            public void onResponse(Call<LivePastDetailResponseModel> call, Response<LivePastDetailResponseModel> response) {
                LoadingActivity.hideProgress();
                // Unsuccessful responses, response codes other than 1 and null data only hide the
                // progress and leave the header and pager untouched.
                if (response.isSuccessful()) {
                    LivePastDetailResponseModel responseModel = response.body();
                    if (responseModel != null && responseModel.getResponseCode() == 1) {
                        LivePastDataModel dataModel = responseModel.getData();
                        if (dataModel != null) {
                            // Cleared before refilling because the list is static and would
                            // otherwise keep innings from an earlier match or load.
                            innings.clear();
                            if (dataModel.getCricketScore() != null && dataModel.getCricketScore().getInnings() != null && dataModel.getCricketScore().getInnings().size() > 0) {
                                for (int i = 0; i < dataModel.getCricketScore().getInnings().size(); i++) {
                                    // Innings with a blank status are skipped entirely: they
                                    // neither reach the pager nor update a score header.
                                    if (!AppUtils.isBlank(dataModel.getCricketScore().getInnings().get(i).getStatus())) {
                                        innings.add(dataModel.getCricketScore().getInnings().get(i));
                                        String score = "";
                                        int runsScored = dataModel.getCricketScore().getInnings().get(i).getRuns();
                                        int wicketsDown = dataModel.getCricketScore().getInnings().get(i).getWickets();
                                        String overs = dataModel.getCricketScore().getInnings().get(i).getOvers();
                                        score += runsScored + "/" + wicketsDown;
                                        overs = "(" + overs + ")";
                                        // Builds text such as "245/6 (50.0)" from 245 runs, 6
                                        // wickets and overs "50.0"; the overs string is used as
                                        // sent, without reformatting.
                                        score += " " + overs;
                                        // An innings by the team that batted in the first kept
                                        // innings goes to the team 1 header, any other to team 2,
                                        // so each header ends on its team's latest innings.
                                        if (Objects.equals(innings.get(0).getBattingTeamShortName(), innings.get(innings.size() - 1).getBattingTeamShortName())) {
                                            team1ScoreView.setText(score);
                                        } else {
                                            team2ScoreView.setText(score);
                                        }
                                    }
                                }
                            }
                            // The pager always shows two pages; pad a missing second innings
                            if (innings.size() == 1) {
                                // The null entry gives the pager its required second item, and
                                // getItem(1) then passes null to the fragment factory.
                                innings.add(null);
                            }

                            // This is the same object that supplied the innings above, and its
                            // description fills the text line under the header.
                            CompletedMatchesModel matchData = dataModel.getCricketScore();
                            if (matchData != null) {
                                descriptionView.setText(matchData.getDescription());
                            }
                            // With zero innings no new adapter is built, and any existing adapter
                            // is only notified. With three or more, the pages show the first two.
                            if (innings != null && innings.size() >= 2) {
                                // Each qualifying load builds a new adapter rather than refreshing
                                // the old one, and the adapter receives the static list itself,
                                // not a copy.
                                pagerAdapter = new ScorecardPagerAdapter(getSupportFragmentManager(), innings);
                                scorecardPager.setAdapter(pagerAdapter);
                            } else {
                                if (pagerAdapter != null)
                                    pagerAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LivePastDetailResponseModel> call, Throwable t) {
                t.printStackTrace();
                LoadingActivity.hideProgress();
            }
        });
    }

    public final void loadBanner(String arg) {
        // Banners use the primary ad settings, while the interstitials here and in onBackPressed
        // use the secondary ones.
        AdsDataModel bannerAds = AdsProvider.getPrimaryAds();
        BannerAds.getInstance().loadBanner(activity, bannerAds.getAccountType(), bannerAds.getAddSize(), bannerAds.getId(), new BannerAds.BannerListener() {
            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdFailed(String errorMessage) {
                Log.e("Error banner", errorMessage);
                // Clearing as well as hiding removes any banner left from an earlier successful
                // load.
                if (bannerLayout != null) {
                    bannerLayout.setVisibility(View.GONE);
                    bannerLayout.removeAllViews();
                }
            }

            @Override
            public void onAdLoaded(View v) {
                if (bannerLayout != null) {
                    bannerLayout.setVisibility(View.VISIBLE);
                    // Clearing first means repeated loads from onStart replace the banner instead
                    // of stacking views.
                    bannerLayout.removeAllViews();
                    bannerLayout.addView(v);
                }
            }
        }, bannerAds.getAccountNo(), arg);
    }

    public final void setTabClickListeners() {
        team2Layout.setOnClickListener(this);
        team1Layout.setOnClickListener(this);
    }

    public final void setupTitle() {
        titleView = findViewById(R.id.tvMainTitle);
        // Reads the static short names, so the title shows whichever match was last loaded into
        // them.
        String title = team1ShortName + " vs " + team2ShortName;
        titleView.setText(title);
        findViewById(R.id.ivBackArrow).setOnClickListener(view -> onBackPressed());
    }

    public final void setupViews() {
        bannerLayout = findViewById(R.id.llBanner);
        descriptionView = findViewById(R.id.tvDescription);
        team1ScoreView = findViewById(R.id.tvTotalScoreData);
        team2ScoreView = findViewById(R.id.tvTotalScoreData2);
        team1NameView = findViewById(R.id.tvTeamName1);
        team2NameView = findViewById(R.id.tvTeamName2);
        team1FlagView = findViewById(R.id.ivTeamFlag);
        team2FlagView = findViewById(R.id.ivTeamFlag2);
        team2Layout = findViewById(R.id.llMatchTeam2);
        team1Layout = findViewById(R.id.llMatchTeam1);
        team1Tab = findViewById(R.id.tvMatchTeam1);
        team2Tab = findViewById(R.id.tvMatchTeam2);
        scorecardPager = findViewById(R.id.vpScorecard);
        // Short names go to the header labels, and the full names set below go to the tab labels.
        team1NameView.setText(team1ShortName);
        team2NameView.setText(team2ShortName);

        // The placeholder drawable is shown while each flag URL loads.
        Glide.with(activity)
                .asBitmap()
                .placeholder(R.drawable.ic_india)
                .load(team1Flag)
                .into(team1FlagView);
        Glide.with(activity)
                .asBitmap()
                .placeholder(R.drawable.ic_india)
                .load(team2Flag)
                .into(team2FlagView);

        scorecardPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageSelected(int position) {
                // Recording the page here lets onClick ignore taps on the tab that is already
                // showing.
                selectedTab = position;
                selectTab(position);
            }
        });
        team1Tab.setText(team1Name);
        team2Tab.setText(team2Name);

        // Without network the request is skipped, leaving the scores, the description and the
        // pager empty.
        if (AppUtils.isNetworkAvailable(activity, true, false)) {
            loadScorecard();
        }
    }

    @Override
    public void onBackPressed() {
        // The back counter is incremented only when the splash settings exist and allow back ads,
        // and the ad shows only when that count equals the stored interval.
        if (AppPrefs.getSplashAd() != null && AppPrefs.getSplashAd().getBack() && AppUtils.incrementBackAdCount(activity) == AppPrefs.getLong(Constants.KEY_AD_INTERVAL)) {
            AdsDataModel interstitialAds = AdsProvider.getSecondaryAds();
            InterstitialAds.getInstance().showInterstitial(activity, interstitialAds.getAccountType(), interstitialAds.getId(), interstitialAds.getAccountNo(), new InterstitialAds.AdCloseListener() {
                @Override
                public void onAdClosed(String message) {
                    finish();
                }
            }, true, true, Constants.AD_PLACEMENT);
        } else {
            finish();
        }
    }

    public final void selectTab(int position) {
        // Both tabs are reset first so that only one highlight remains; a position other than 0 or
        // 1 leaves both unhighlighted.
        team1Tab.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        team2Tab.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        team1Tab.setBackground(getResources().getDrawable(R.drawable.bg_btn_lightred_without_radius));
        team2Tab.setBackground(getResources().getDrawable(R.drawable.bg_btn_lightred_without_radius));

        switch (position) {
            case 0:
                team1Tab.setTextColor(activity.getResources().getColor(R.color.white));
                team1Tab.setBackground(getResources().getDrawable(R.drawable.bg_btn_colorprimary_without_radius));
                break;
            case 1:
                team2Tab.setTextColor(activity.getResources().getColor(R.color.white));
                team2Tab.setBackground(getResources().getDrawable(R.drawable.bg_btn_colorprimary_without_radius));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.llMatchTeam1) {
            // Tapping the current tab does nothing; otherwise setCurrentItem fires onPageSelected,
            // which updates selectedTab and the tab colors.
            if (selectedTab == 0) {
                return;
            }
            scorecardPager.setCurrentItem(0);
        } else if (v.getId() == R.id.llMatchTeam2) {
            if (selectedTab == 1) {
                return;
            }
            scorecardPager.setCurrentItem(1);
        }
    }

    /**
     * Serves exactly two ScorecardDetailFragment pages, built from the entries of items at index 0
     * and index 1.
     */
    public static class ScorecardPagerAdapter extends FragmentPagerAdapter {

        public ArrayList<SubCategoryModel> items;

        public ScorecardPagerAdapter(FragmentManager fm, ArrayList<SubCategoryModel> values) {
            // With this behavior only the visible page's fragment is resumed, and the other page
            // is held at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.items = values;
        }

        @Override
        public int getCount() {
            // Fixed at two, so items must hold at least two entries; the size check before
            // construction ensures this.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            return ScorecardDetailFragment.newInstance(items.get(position));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Defers to the base adapter, whose default title is null, so the pages carry no
            // titles.
            return super.getPageTitle(position);
        }
    }
}
