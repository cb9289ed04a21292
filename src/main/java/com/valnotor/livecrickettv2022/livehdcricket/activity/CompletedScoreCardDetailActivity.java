/*
 * Displays a finished match's scorecard. onCreate reads a CompletedMatchesModel from the launching
 * intent into static fields, then builds the header, the title and a ViewPager whose two team tabs
 * follow the selected page. loadMatchFromIntent must run before bindViews and initTitle because
 * both read those fields, and bindViews must run before setClickListeners. Each onStart requests a
 * banner and preloads an interstitial. onBackPressed may show that interstitial before finishing,
 * depending on the stored splash-ad settings and a back-press counter.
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
import androidx.viewpager.widget.ViewPager;

import com.ads.manager.BannerAds;
import com.ads.manager.InterstitialAds;
import com.bumptech.glide.Glide;
import com.valnotor.livecrickettv2022.livehdcricket.R;
import app.adapter.MatchTabsAdapter;
import app.ads.AdsProvider;
import app.ads.AppPrefs;
import app.ads.AppUtils;
import app.ads.DebugLogger;
import com.valnotor.livecrickettv2022.livehdcricket.common.Constants;
import com.valnotor.livecrickettv2022.livehdcricket.model.AdsDataModel;
import com.valnotor.livecrickettv2022.livehdcricket.model.CompletedMatchesModel;

public class CompletedScoreCardDetailActivity extends AppCompatActivity implements View.OnClickListener {

    //Tabs
    public LinearLayout team1Layout, team2Layout;
    public TextView team1Tab, team2Tab;

    //Views
    public ViewPager scorecardPager;

    public LinearLayout bannerLayout;

    /**
     * These are static, so they outlive any one instance. When a later launch has no
     * COMPLETED_MATCH extra or carries a null match, the previous match's id, names and flags are
     * shown again. On the very first such launch the strings stay "" and the title reads " vs ".
     */
    public static int matchId;
    public static String team1ShortName = "";
    public static String team2ShortName = "";
    public static String team1Name = "";
    public static String team2Name = "";
    public static String team1Flag = "";
    public static String team2Flag = "";

    //Listings
    public MatchTabsAdapter pagerAdapter;

    public TextView mainTitle, description, totalScore1, totalScore2;
    public TextView teamName1, teamName2;
    public ImageView team1FlagView, team2FlagView;
    /**
     * Starts at 0 like the pager and is changed only by onPageSelected, so onClick can ignore a
     * tap on the tab already showing. Until the first page change the tab colours come from the
     * layout, because updateTabColors has not run yet.
     */
    public int selectedTab;

    public Activity activity;

    public CompletedMatchesModel completedMatch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completed_scorecard_detail);

        activity = this;

        loadMatchFromIntent();
        bindViews();
        initTitle();
        setClickListeners();
    }

    public final void loadMatchFromIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra(Constants.COMPLETED_MATCH)) { /*Get the selected completed match*/
            completedMatch = (CompletedMatchesModel) intent.getSerializableExtra(Constants.COMPLETED_MATCH);

            if (completedMatch != null) {
                matchId = completedMatch.getId();
                team1ShortName = completedMatch.getT1ShortName();
                team2ShortName = completedMatch.getT2ShortName();
                team1Name = completedMatch.getT1Name();
                team2Name = completedMatch.getT2Name();
                team1Flag = completedMatch.getT1Flag();
                team2Flag = completedMatch.getT2Falg();
            }

        }
        DebugLogger.log("5-2", "==>" + CompletedScoreCardDetailActivity.matchId);
    }


    //ads
    public final void loadBannerAd(String pageCategory) {
        // Uses the primary ad config. The listener swaps the ad view into bannerLayout on success
        // and collapses the layout on failure. Both callbacks check for null because findViewById
        // yields null when the layout has no llBanner.
        AdsDataModel adsDataModel = AdsProvider.getPrimaryAds();

        BannerAds.getInstance().showBanner(activity, adsDataModel.getAccountType(), adsDataModel.getAddSize(), adsDataModel.getId(), new BannerAds.BannerAdListener() {
            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdFailed(String error) {
                Log.e("Error banner", error);

                if (bannerLayout != null) {
                    bannerLayout.setVisibility(View.GONE);
                    // Clearing as well as hiding drops any banner added by an earlier onStart.
                    bannerLayout.removeAllViews();

                }

            }

            @Override
            public void onAdLoaded(View view) {

                if (bannerLayout != null) {

                    bannerLayout.setVisibility(View.VISIBLE);
                    // onStart runs on every return to the screen, so old views are removed first
                    // to keep a single banner in the layout.
                    bannerLayout.removeAllViews();
                    bannerLayout.addView(view);
                }

            }
        }, adsDataModel.getAccountNo(), pageCategory);
    }


    public final void setClickListeners() {
        team2Layout.setOnClickListener(this);
        team1Layout.setOnClickListener(this);
    }


    public final void initTitle() {

        mainTitle = findViewById(R.id.tvMainTitle);
        // For example, short names IND and AUS give "IND vs AUS".
        String title = team1ShortName + " vs " + team2ShortName;
        mainTitle.setText(title);
        // Routing the arrow through onBackPressed gives it the same interstitial rule as the
        // system back key.
        findViewById(R.id.ivBackArrow).setOnClickListener(view -> onBackPressed());

    }

    public final void bindViews() {

        bannerLayout = findViewById(R.id.llBanner);

        /*Score Board Top Part*/
        description = findViewById(R.id.tvDescription);
        totalScore1 = findViewById(R.id.tvTotalScoreData);
        totalScore2 = findViewById(R.id.tvTotalScoreData2);
        teamName1 = findViewById(R.id.tvTeamName1);
        teamName2 = findViewById(R.id.tvTeamName2);
        team1FlagView = findViewById(R.id.ivTeamFlag);
        team2FlagView = findViewById(R.id.ivTeamFlag2);

        /*Match Tabs*/
        team2Layout = findViewById(R.id.llMatchTeam2);
        team1Layout = findViewById(R.id.llMatchTeam1);
        team1Tab = findViewById(R.id.tvMatchTeam1);
        team2Tab = findViewById(R.id.tvMatchTeam2);

        /*Scorecard Pager*/
        scorecardPager = findViewById(R.id.vpScorecard);
        pagerAdapter = new MatchTabsAdapter(getSupportFragmentManager());
        // Pages 0 and 1 are treated as team 1 and team 2 by updateTabColors and onClick.
        scorecardPager.setAdapter(pagerAdapter);

        /*Other views*/
        teamName1.setText(team1ShortName);
        teamName2.setText(team2ShortName);
        Glide.with(activity).asBitmap().placeholder(R.drawable.ic_india).load(team1Flag).into(team1FlagView);
        Glide.with(activity).asBitmap().placeholder(R.drawable.ic_india).load(team2Flag).into(team2FlagView);


        // Only onPageSelected acts. It records the page and recolours the tabs, whether the change
        // came from a swipe or from onClick's setCurrentItem.
        scorecardPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                selectedTab = position;
                //Update the tabs here
                updateTabColors(position);
            }
        });
        team1Tab.setText(team1Name);
        team2Tab.setText(team2Name);


    }

    @Override
    public void onStart() {
        super.onStart();


        // Runs on each start, not once, so the banner and the interstitial are requested again
        // whenever the user returns.
        loadBannerAd(Constants.PAGE_CATEGORY);


        AdsDataModel adsDataModel = AdsProvider.getSecondaryAds();
        // Preloading the secondary interstitial here gives onBackPressed an ad to show.
        InterstitialAds.getInstance().loadAd(activity, adsDataModel.getAccountType(), adsDataModel.getId(), adsDataModel.getAccountNo(), true, Constants.PAGE_CATEGORY);
    }

    /**
     * Resets both tabs to black text on colorPrimaryDark, then highlights only the tab at position
     * with white on colorDarkGreen. For position 1, team2Tab turns white on green and team1Tab
     * stays black. Any position other than 0 or 1 leaves both tabs plain.
     */
    public final void updateTabColors(int position) {

        team1Tab.setTextColor(activity.getResources().getColor(R.color.black));
        team2Tab.setTextColor(activity.getResources().getColor(R.color.black));

        team1Tab.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        team2Tab.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));

        switch (position) {
            case 0:
                team1Tab.setTextColor(activity.getResources().getColor(R.color.white));
                team1Tab.setBackgroundColor(getResources().getColor(R.color.colorDarkGreen));
                break;
            case 1:
                team2Tab.setTextColor(activity.getResources().getColor(R.color.white));
                team2Tab.setBackgroundColor(getResources().getColor(R.color.colorDarkGreen));
                break;
            default:
        }

    }

    @Override
    public void onBackPressed() {

        // An interstitial is shown only when a splash-ad config exists, its back flag is set and
        // the incremented back count equals AD_FREQUENCY exactly; every other case finishes at
        // once. With a frequency of 3, presses that bring the count to 1 or 2 finish directly, and
        // the press reaching 3 shows the ad.
        if (AppPrefs.getSplashAd() != null) {

            if (AppPrefs.getSplashAd().getBack()) {


                if ((AppUtils.incrementBackAdCount(activity) == AppPrefs.getLong(Constants.AD_FREQUENCY))) {

                    AdsDataModel adsDataModel = AdsProvider.getSecondaryAds();

                    InterstitialAds.getInstance().showAd(activity, adsDataModel.getAccountType(), adsDataModel.getId(), adsDataModel.getAccountNo(), new InterstitialAds.OnAdClosedListener() {

                        @Override
                        public void onAdClosed(String name) {
                            // finish is deferred until the ad closes, so the screen stays behind
                            // the ad.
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

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.llMatchTeam1) {

            // Skips setCurrentItem when the tapped tab is already showing, which avoids a
            // redundant page change.
            if (selectedTab == 0) {
                return;
            }
            scorecardPager.setCurrentItem(0);

        } else if (view.getId() == R.id.llMatchTeam2) {

            if (selectedTab == 1) {
                return;
            }
            scorecardPager.setCurrentItem(1);
        }
    }


}
