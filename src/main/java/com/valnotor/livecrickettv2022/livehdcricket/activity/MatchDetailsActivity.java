/*
 * Shows one match's name, date, time, venue, team names and both player lists, taken from the
 * match stored in AppPrefs, and places native, banner, exit and interstitial ads around them.
 * onCreate inflates the layout, sets hostActivity, wires the back arrow and optional GIF promo,
 * copies the stored match into fields, then binds views. initViews must follow loadMatchData
 * because the adapters and text views take the field values at that moment. onStart requests the
 * ads, whose callbacks use the views initViews found, and a back press may show an interstitial
 * before the screen closes.
 */
package com.valnotor.livecrickettv2022.livehdcricket.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.valnotor.livecrickettv2022.livehdcricket.R;
import com.valnotor.livecrickettv2022.livehdcricket.common.Constants;
import com.valnotor.livecrickettv2022.livehdcricket.model.AdsDataModel;
import com.valnotor.livecrickettv2022.livehdcricket.model.CompletedMatchesModel;

import app.adapter.TeamMemberAdapter;
import app.ads.AdsProvider;
import app.ads.AppPrefs;
import app.ads.AppUtils;
import app.dialog.LoadingActivity;
import adsdk.AdManager;
import adsdk.BannerAdManager;
import adsdk.InterstitialAdManager;
import adsdk.promo.GifAdResources;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public class MatchDetailsActivity extends LoadingActivity {

    /**
     * Set to this activity in onCreate before any other setup; every ad manager, adapter and
     * layout manager call receives it as the context.
     */
    public Activity hostActivity;

    /**
     * Found inside mainSelectionView by initViews; both the native and the exit ad loads are given
     * it as their placeholder container.
     */
    public FrameLayout placeholderLayout;
    public NativeAdLayout nativeAdContainer;
    /**
     * Hidden when a native ad errors or closes and shown when one loads, so the native ad block
     * only appears with content.
     */
    public View mainSelectionView;
    public TextView matchNameView, dateView, timeView, venueView, team1View, team2View;
    public LinearLayout bannerLayout;
    public RecyclerView team1PlayersList, team2PlayersList;
    public TeamMemberAdapter team1Adapter, team2Adapter;
    public LinearLayout playersLayout;

    public CompletedMatchesModel matchModel = null;
    /**
     * Empty defaults leave the text views blank when no match is stored.
     */
    public String matchName = "", matchDate = "", matchTime = "", matchVenue = "", team1Name = "", team2Name = "";
    /**
     * Starts empty so initViews can call size() and build adapters when no match is stored;
     * loadMatchData replaces both references with whatever the model returns.
     */
    public ArrayList<String> team1Players = new ArrayList();
    public ArrayList<String> team2Players = new ArrayList();

    /**
     * Copies the match returned by AppPrefs.getPrediction into the fields; when it returns null,
     * every field keeps its empty default.
     */
    public final void loadMatchData() {
        matchModel = AppPrefs.getPrediction();
        if (matchModel != null) {
            matchName = matchModel.getMatchName();
            matchDate = matchModel.getDate();
            matchTime = matchModel.getTime();
            matchVenue = matchModel.getVenue();
            team1Name = matchModel.getTeam1();
            team2Name = matchModel.getTeam2();
            team1Players = matchModel.getTeam1Player();
            team2Players = matchModel.getTeam2Player();
        }
    }

    /**
     * Loads an exit ad for the slot into placeholderLayout. Once it reports loaded, a native ad
     * for the same slot is requested with Constants.AD_TAG, not the placement passed in; error and
     * close only log.
     */
    public final void showExitAd(int slot, String placement) {

        final AdsDataModel adsModel = AdsProvider.getAdsForSlot(slot);

        // adsModel is taken from the same slot that is also passed on to loadExitAd. Both calls
        // must use one value so the ad account and the slot agree.
        AdManager.getInstance().loadExitAd(hostActivity, adsModel.getAccountType(), adsModel.getId(), new AdManager.AdListener() {
            @Override
            public void onError(String str) {
                Log.e("Ads Exit Dlg==>", "" + str);
            }

            @Override
            public void onLoaded(String str) {
                Log.e("Ads Exit Dlg==>", "" + str);
                showNativeAd(slot, Constants.AD_TAG);
            }

            @Override
            public void onClosed() {
                Log.e(" Ads Exit Dlg ==>", "Close fb Yes");
            }

        }, slot, placeholderLayout, placement);
    }

    /**
     * Requests a native ad for the slot into nativeAdContainer, with placeholderLayout shown while
     * loading; only the account type comes from the slot's AdsDataModel. mainSelectionView follows
     * the outcome, so initViews must have bound it before this runs.
     */
    public final void showNativeAd(int slot, String placement) {

        final AdsDataModel adsModel = AdsProvider.getAdsForSlot(slot);

        AdManager.getInstance().loadNativeAd(hostActivity, adsModel.getAccountType(), slot, new AdManager.AdListener() {
            @Override
            public void onError(String str) {
                mainSelectionView.setVisibility(View.GONE);
                Log.e("Display Nativ Ads==>", "" + str);
            }

            @Override
            public void onClosed() {
                mainSelectionView.setVisibility(View.GONE);
                Log.e("Resmeg ==>", "Close fb Yes");

            }

            @Override
            public void onLoaded(String str) {
                Log.e("Display Nativ Ads==>", "" + str);
                mainSelectionView.setVisibility(View.VISIBLE);
            }

        }, nativeAdContainer, placeholderLayout, placement);
    }

    /**
     * The first parameter is unused here. Only placement reaches loadBanner.
     */
    public final void showBannerAd(String tag, String placement) {

        // Banners use the primary ad configuration regardless of the arguments.
        final AdsDataModel adsModel = AdsProvider.getPrimaryAds();

        BannerAdManager.getInstance().loadBanner(hostActivity, adsModel.getAccountType(), adsModel.getAddSize(), adsModel.getId(), new BannerAdManager.BannerListener() {
            @Override
            public void onError(String str) {
                Log.e("Error banner", str);
                // The null check lets the callback return quietly if bannerLayout is not bound; on
                // error the container is hidden and emptied so no earlier banner stays on screen.
                if (bannerLayout != null) {
                    bannerLayout.setVisibility(View.GONE);
                    bannerLayout.removeAllViews();
                }
            }

            @Override
            public void onLoaded(View view) {
                if (bannerLayout != null) {
                    bannerLayout.setVisibility(View.VISIBLE);
                    // Old children are removed first, so a reload on each onStart leaves exactly
                    // one banner.
                    bannerLayout.removeAllViews();
                    bannerLayout.addView(view);
                }
            }

            @Override
            public void onClosed() {

            }

        }, adsModel.getAccountNo(), placement);
    }

    /**
     * Points the back arrow at the same back handling as the system button. The GIF promo block is
     * shown only when the stored PREF_GIF_AD_MODE is non-blank and equals "2" ignoring case; the
     * blank check runs before the comparison, and any other value leaves the block as the layout
     * declares it.
     */
    public final void setupHeaderAndGif() {
        findViewById(R.id.ivBackArrow).setOnClickListener(v -> onBackPressed());
        if (!AppUtils.isBlank(AppPrefs.getString(Constants.PREF_GIF_AD_MODE)) && AppPrefs.getString(Constants.PREF_GIF_AD_MODE).equalsIgnoreCase("2")) {
            findViewById(R.id.rlADGIF).setVisibility(View.VISIBLE);
            GifImageView givQuize = findViewById(R.id.givQuize);
            givQuize.setImageResource(GifAdResources.getGifResource());
            givQuize.setVisibility(View.VISIBLE);
            // Tapping the promo opens GifAdResources.url in whatever app handles ACTION_VIEW for
            // it.
            findViewById(R.id.rlADGIF).setOnClickListener(view2 -> hostActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(GifAdResources.url))));
        }
    }

    /**
     * Binds all views and fills them from the fields loadMatchData set. Each team gets a vertical
     * RecyclerView and its own TeamMemberAdapter over the list reference held at this moment.
     */
    public final void initViews() {
        bannerLayout = findViewById(R.id.llBanner);
        playersLayout = findViewById(R.id.llTeamPlayersName);

        team1PlayersList = findViewById(R.id.rvTeamMemberName1);
        team1PlayersList.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false));
        team1Adapter = new TeamMemberAdapter(hostActivity, team1Players);
        team1PlayersList.setAdapter(team1Adapter);

        team2PlayersList = findViewById(R.id.rvTeamMemberName2);
        team2PlayersList.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false));
        team2Adapter = new TeamMemberAdapter(hostActivity, team2Players);
        team2PlayersList.setAdapter(team2Adapter);

        dateView = findViewById(R.id.tvDate);
        matchNameView = findViewById(R.id.tvMatchName);
        timeView = findViewById(R.id.tvTime);
        venueView = findViewById(R.id.tvVenue);
        team1View = findViewById(R.id.tvTeam1);
        team2View = findViewById(R.id.tvTeam2);

        matchNameView.setText(matchName);
        dateView.setText(matchDate);
        timeView.setText(matchTime);
        venueView.setText(matchVenue);
        team1View.setText(team1Name);
        team2View.setText(team2Name);

        // The whole players section is hidden if either team is empty; for example 11 players for
        // team 1 and 0 for team 2 hides both lists.
        if (team1Players.size() == 0 || team2Players.size() == 0) {
            playersLayout.setVisibility(View.GONE);
        }

        // The native ad views are looked up inside mainSelectionView rather than across the whole
        // layout.
        mainSelectionView = findViewById(R.id.llMainSelection);
        nativeAdContainer = mainSelectionView.findViewById(R.id.nativeAdContainer);
        placeholderLayout = mainSelectionView.findViewById(R.id.flPlaceholder);
    }

    /**
     * When the splash settings exist and enable back ads, each back press calls
     * AppUtils.incrementBackAdCount and compares its result with the stored PREF_AD_CLICK_COUNT.
     * If it returns 3 and the stored count is 3, the secondary interstitial is shown; if it
     * returns 2, the screen finishes at once. It also finishes at once when the settings are
     * absent or disabled.
     */
    @Override
    public void onBackPressed() {
        if (AppPrefs.getSplashAd() != null && AppPrefs.getSplashAd().getBack()) {
            if (AppUtils.incrementBackAdCount(hostActivity) == AppPrefs.getLong(Constants.PREF_AD_CLICK_COUNT)) {
                final AdsDataModel adsModel = AdsProvider.getSecondaryAds();
                InterstitialAdManager.getInstance().showInterstitial(hostActivity, adsModel.getAccountType(), adsModel.getId(), adsModel.getAccountNo(), new InterstitialAdManager.InterstitialListener() {

                    // On the interstitial path the screen finishes only here, so it stays open
                    // until the ad reports dismissal.
                    @Override
                    public void onDismiss(String str) {
                        finish();
                    }

                }, true, true, Constants.AD_TAG);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Order matters: hostActivity is set before setupHeaderAndGif and initViews use it, and
     * loadMatchData must precede initViews.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_details);

        hostActivity = MatchDetailsActivity.this;
        setupHeaderAndGif();
        loadMatchData();
        initViews();
    }

    /**
     * Runs on every start, so returning to this screen requests fresh native, banner and exit ads
     * and preloads the secondary interstitial that onBackPressed may show.
     */
    @Override
    public void onStart() {
        super.onStart();
        showNativeAd(Constants.NATIVE_AD_SLOT, Constants.AD_TAG);
        showBannerAd(Constants.AD_TAG, Constants.AD_TAG);
        // Load interstitial ad
        final AdsDataModel adsMode = AdsProvider.getSecondaryAds();
        InterstitialAdManager.getInstance().loadInterstitial(hostActivity, adsMode.getAccountType(), adsMode.getId(), adsMode.getAccountNo(), true, Constants.AD_TAG);
        // The exit ad reuses the native slot from the first native request, and its load success
        // triggers another native request.
        showExitAd(Constants.NATIVE_AD_SLOT, Constants.AD_TAG);
    }

}
