/*
 * Lists matches fetched from the server and opens a match screen when a row is tapped, with
 * interstitial and promo ads around navigation. onCreate reads the "from" extra into matchType,
 * binds the list and no-data views, and starts the request when the network check passes. The
 * request callback interleaves ad placeholder rows, builds the adapter and toggles the two views.
 * matchType picks the title and, on a tap, which screen opens. The interstitial preloaded in
 * onStart is the one shown on a tap or on back when the matching counter reaches the stored
 * interval.
 */
package com.valnotor.livecrickettv2022.livehdcricket.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotor.livecrickettv2022.livehdcricket.R;
import com.valnotor.livecrickettv2022.livehdcricket.common.Constants;
import com.valnotor.livecrickettv2022.livehdcricket.model.AdsDataModel;
import com.valnotor.livecrickettv2022.livehdcricket.model.CompletedMatchesModel;
import com.valnotor.livecrickettv2022.livehdcricket.model.ResponseModel;

import adkit.InterstitialAds;
import adkit.promo.PromoGif;
import app.adapter.LiveMatchesAdapter;
import app.ads.AdsProvider;
import app.ads.AppPrefs;
import app.ads.AppUtils;
import app.dialog.LoadingActivity;
import app.network.ApiClient;
import app.network.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public class LiveMatchesActivity extends LoadingActivity implements LiveMatchesAdapter.OnItemClickListener {

    public Activity activity;
    public TextView titleView, noDataView;
    /**
     * Holds the server rows plus the inserted placeholder rows, so adapter positions index
     * straight into it; each successful load replaces it rather than appending to it.
     */
    public ArrayList<CompletedMatchesModel> matches = new ArrayList<>();
    public LiveMatchesAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Stays empty unless the launching intent carries "from"; "1" selects the live title and
     * always routes taps to the scorecard screen.
     */
    public String matchType = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_matches);
        activity = this;
        // Must run before setupViews, which reads matchType to choose the title.
        readIntentSource();
        // Binds noDataView and recyclerView before loadMatches can start, since both request
        // callbacks write to those views.
        initRecyclerView();
        setupViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Preloads the secondary interstitial each time the screen becomes visible, so onItemClick
        // or onBackPressed can show it later.
        AdsDataModel interstitialAds = AdsProvider.getSecondaryAds();
        InterstitialAds.getInstance().loadInterstitial(activity, interstitialAds.getAccountType(), interstitialAds.getId(), interstitialAds.getAccountNo(), true, Constants.AD_PLACEMENT);
    }

    @Override
    public void onItemClick(String name, int position) {
        // The position comes from the adapter and counts placeholder rows too, because matches is
        // the same list the adapter was built with.
        CompletedMatchesModel match = matches.get(position);
        if (matchType.equalsIgnoreCase("1")) {
            // incrementAdCount runs on every tap; the ad shows only on the tap whose returned
            // count equals the stored interval, and the next screen then opens only after the ad
            // is closed.
            if (AppUtils.incrementAdCount(activity) == AppPrefs.getLong(Constants.KEY_AD_INTERVAL)) {
                AdsDataModel interstitialAds = AdsProvider.getSecondaryAds();
                InterstitialAds.getInstance().showInterstitial(activity, interstitialAds.getAccountType(), interstitialAds.getId(), interstitialAds.getAccountNo(), new InterstitialAds.AdCloseListener() {
                    @Override
                    public void onAdClosed(String message) {
                        startActivity(new Intent(activity, LiveScoreCardDetailActivity.class).putExtra(Constants.EXTRA_MATCH, match));
                    }
                }, true, true, Constants.AD_PLACEMENT);
            } else {
                startActivity(new Intent(activity, LiveScoreCardDetailActivity.class).putExtra(Constants.EXTRA_MATCH, match));
            }
        } else {
            if (AppUtils.incrementAdCount(activity) == AppPrefs.getLong(Constants.KEY_AD_INTERVAL)) {
                AdsDataModel interstitialAds = AdsProvider.getSecondaryAds();
                InterstitialAds.getInstance().showInterstitial(activity, interstitialAds.getAccountType(), interstitialAds.getId(), interstitialAds.getAccountNo(), new InterstitialAds.AdCloseListener() {
                    @Override
                    public void onAdClosed(String message) {
                        // For any source other than "1", the splash ad's live flag chooses the
                        // target: false opens the scorecard detail and true opens the
                        // server-and-scorecard screen.
                        startActivity(
                                (!AppPrefs.getSplashAd().getLive() ?
                                        new Intent(activity, LiveScoreCardDetailActivity.class) :
                                        new Intent(activity, LiveServerandScoreCardButtonsActivity.class))
                                        .putExtra(Constants.EXTRA_MATCH, match));
                    }
                }, true, true, Constants.AD_PLACEMENT);
            } else {
                startActivity((!AppPrefs.getSplashAd().getLive() ? new Intent(activity, LiveScoreCardDetailActivity.class) : new Intent(activity, LiveServerandScoreCardButtonsActivity.class)).putExtra(Constants.EXTRA_MATCH, match));
            }
        }
    }

    public final void loadMatches() {
        // Both callbacks hide this progress, so every way out of the request clears it.
        LoadingActivity.showProgress(activity, activity.getResources().getString(R.string.loading));
        ApiService apiService = ApiClient.createAuthenticatedClient().create(ApiService.class);
        apiService.getLiveMatches().enqueue(new Callback<ResponseModel>() {
            @Override
            public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
                LoadingActivity.hideProgress();
                // An unsuccessful HTTP response only hides the progress and leaves both views as
                // they were.
                if (response.isSuccessful()) {
                    ResponseModel responseModel = response.body();
                    if (responseModel != null && responseModel.getResponseCode() == 1) {
                        // The server's list replaces the field, so the adapter built below and
                        // onItemClick work on this one list.
                        matches = responseModel.getData();
                        if (matches != null && matches.size() > 0) {
                            // Insert an ad placeholder row at every third position
                            for (int i = 0; i < matches.size(); i++) {
                                // The loop bound grows with each insert. Tracing four matches A B
                                // C D: i=0 inserts at 0, giving P A B C D; i=3 inserts at 3,
                                // giving P A B P C D; then i=6 equals the size and the loop ends,
                                // so each placeholder is followed by up to two matches.
                                if (i % 3 == 0) {
                                    CompletedMatchesModel model = new CompletedMatchesModel();
                                    // Type "1" marks the row as an ad placeholder for the adapter;
                                    // it carries no other match data.
                                    model.setType("1");
                                    matches.add(i, model);
                                }
                            }
                        }
                        // Inserting placeholders never makes an empty list non-empty, so this is
                        // the same emptiness test as before insertion.
                        if (matches != null && matches.size() > 0) {
                            adapter = new LiveMatchesAdapter(activity, matches, LiveMatchesActivity.this, recyclerView);
                            recyclerView.setAdapter(adapter);
                            recyclerView.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoom_in1));
                            noDataView.setVisibility(View.GONE);
                        } else {
                            noDataView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        noDataView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseModel> call, Throwable t) {
                t.printStackTrace();
                LoadingActivity.hideProgress();
                noDataView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        });
    }

    public final void readIntentSource() {
        Intent triggeredIntent = getIntent();
        // Without this extra, matchType keeps its empty default and the screen behaves as in the
        // non-"1" case.
        if (triggeredIntent.hasExtra("from")) {
            matchType = triggeredIntent.getStringExtra("from");
        }
    }

    public final void setupViews() {
        titleView = findViewById(R.id.tvMainTitle);
        titleView.setText(matchType.equalsIgnoreCase("1") ? R.string.live_matches : R.string.stream_matches1);
        findViewById(R.id.ivBackArrow).setOnClickListener(view -> onBackPressed());

        // The blank check runs first, so only a stored, non-blank ad type of "2" shows the promo
        // GIF.
        if (!AppUtils.isBlank(AppPrefs.getString(Constants.KEY_AD_TYPE)) && AppPrefs.getString(Constants.KEY_AD_TYPE).equalsIgnoreCase("2")){
            findViewById(R.id.rlADGIF).setVisibility(View.VISIBLE);
            GifImageView givQuize = findViewById(R.id.givQuize);

            givQuize.setImageResource(PromoGif.getGifResource());
            findViewById(R.id.rlADGIF).setVisibility(View.VISIBLE);
            // Tapping the promo GIF passes PromoGif.targetUrl to whichever app handles an
            // ACTION_VIEW intent.
            givQuize.setOnClickListener(view ->
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PromoGif.targetUrl))));
        }
    }

    public final void initRecyclerView() {
        noDataView = findViewById(R.id.tvNoDataFound);
        recyclerView = findViewById(R.id.rvLiveMatches);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // With no network the request is never made, so neither the list nor the no-data message
        // is shown.
        if (AppUtils.isNetworkAvailable(activity, true, false)) {
            loadMatches();
        }
    }

    @Override
    public void onBackPressed() {
        // The back counter is separate from the tap counter. Because of short-circuit evaluation,
        // it is incremented only when the splash settings exist and allow back ads; otherwise the
        // screen closes at once.
        if (AppPrefs.getSplashAd() != null && AppPrefs.getSplashAd().getBack() && AppUtils.incrementBackAdCount(activity) == AppPrefs.getLong(Constants.KEY_AD_INTERVAL)) {
            AdsDataModel interstitialAds = AdsProvider.getSecondaryAds();
            InterstitialAds.getInstance().showInterstitial(activity, interstitialAds.getAccountType(), interstitialAds.getId(), interstitialAds.getAccountNo(), new InterstitialAds.AdCloseListener() {
                @Override
                public void onAdClosed(String message) {
                    // finish runs only once the ad is dismissed, so the ad appears before the
                    // screen closes.
                    finish();
                }
            }, true, true, Constants.AD_PLACEMENT);
        } else {
            finish();
        }
    }

}
