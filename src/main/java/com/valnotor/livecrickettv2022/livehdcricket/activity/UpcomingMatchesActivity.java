/*
 * Lists upcoming matches fetched from the match-detail API, with ad rows mixed in, plus a quiz
 * banner and an optional GIF ad in the header. onCreate builds the header and sets up the list,
 * which starts the request when the network check passes, and then the quiz banner. onStart loads
 * the secondary interstitial that the back and item-click paths may later show. The fetched list
 * is shared between the adapter and onItemClick, so adapter positions index the list including its
 * inserted ad rows. Back presses and match taps each advance a counter, and an interstitial is
 * shown only when the returned count matches the stored KEY_AD_COUNT value.
 */
package com.valnotor.livecrickettv2022.livehdcricket.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotor.livecrickettv2022.livehdcricket.R;
import com.valnotor.livecrickettv2022.livehdcricket.common.Constants;
import com.valnotor.livecrickettv2022.livehdcricket.model.AdsDataModel;
import com.valnotor.livecrickettv2022.livehdcricket.model.CompletedMatchesModel;
import com.valnotor.livecrickettv2022.livehdcricket.model.ResponseModel;

import adsdk.common.manager.InterstitialAdsManager;
import adsdk.common.manager.links.QuizLinks;
import app.dialog.LoadingActivity;
import app.adapter.MyMatchesAdapter;
import app.ads.AdsProvider;
import app.ads.AppPrefs;
import app.ads.AppUtils;
import app.network.ApiClient;
import app.network.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public class UpcomingMatchesActivity extends LoadingActivity implements MyMatchesAdapter.OnItemClickListener {

    public Activity activity;
    public TextView noDataText, titleText;
    public RecyclerView matchesRecyclerView;
    /**
     * Replaced wholesale by the API data on success; the adapter is built on this same object.
     */
    public ArrayList<CompletedMatchesModel> matches = new ArrayList<>();
    public MyMatchesAdapter adapter;
    public RelativeLayout quizeLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upcoming_matches);
        activity = UpcomingMatchesActivity.this;

        setupHeader();
        initRecyclerView();
        setupQuizeBanner();
    }

    /**
     * Requests an interstitial load on every start, so the show calls in onBackPressed and
     * onItemClick follow a load request.
     */
    @Override
    public void onStart() {
        super.onStart();

        AdsDataModel fbAdsModel = AdsProvider.getSecondaryAds();
        InterstitialAdsManager.getInstance().loadInterstitialAd(activity, fbAdsModel.getAccountType(), fbAdsModel.getId(), fbAdsModel.getAccountNo(), true, Constants.PAGE_NAME);
    }

    /**
     * Hides the quiz banner only when all three quiz links are empty. A tap opens tertiaryUrl, or
     * the first other link that is set.
     */
    public final void setupQuizeBanner() {

        if(QuizLinks.isEmpty(QuizLinks.primaryUrl) && QuizLinks.isEmpty(QuizLinks.tertiaryUrl) && QuizLinks.isEmpty(QuizLinks.secondaryUrl)){
            findViewById(R.id.rlQuize).setVisibility(View.GONE);
        } else {
            findViewById(R.id.rlQuize).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.rlQuize).setOnClickListener(v -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(!QuizLinks.isEmpty(QuizLinks.tertiaryUrl) ? QuizLinks.tertiaryUrl : !QuizLinks.isEmpty(QuizLinks.primaryUrl) ? QuizLinks.primaryUrl : QuizLinks.secondaryUrl))));

    }

    public final void setupHeader() {
        titleText = findViewById(R.id.tvMainTitle);
        titleText.setText(R.string.upcoming_matches);
        findViewById(R.id.ivBackArrow).setOnClickListener(v -> onBackPressed());

        // The GIF ad block is made visible only when the stored KEY_GIF_AD string is "2". Any
        // other or blank value leaves rlADGIF as the layout defines it, and a tap on the block
        // opens primaryUrl alone.
        if(!AppUtils.isBlank(AppPrefs.getString(Constants.KEY_GIF_AD)) && AppPrefs.getString(Constants.KEY_GIF_AD).equalsIgnoreCase("2")){
            findViewById(R.id.rlADGIF).setVisibility(View.VISIBLE);
            GifImageView givQuize = findViewById(R.id.givQuize);
            givQuize.setImageResource(QuizLinks.getGifResource());
            givQuize.setVisibility(View.VISIBLE);
            findViewById(R.id.rlADGIF).setOnClickListener(v -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(QuizLinks.primaryUrl))));
        }

    }

    public final void initRecyclerView() {

        quizeLayout = findViewById(R.id.rlQuize);
        noDataText = findViewById(R.id.tvNoDataFound);

        matchesRecyclerView = findViewById(R.id.rvLiveMatches);
        // The layout manager is subclassed only to slow smooth scrolling to 300 / densityDpi
        // milliseconds per pixel; at 480 dpi that is 0.625 ms per pixel, so a 1000-pixel scroll
        // takes about 625 ms.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(activity) {
                    // Slower scroll speed per pixel
                    @Override
                    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        return (300f/displayMetrics.densityDpi);
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        matchesRecyclerView.setLayoutManager(mLayoutManager);
        ViewCompat.setNestedScrollingEnabled(matchesRecyclerView, false);

        // Without network the request never starts, so the list stays empty and the no-data text
        // keeps its layout visibility.
        if(AppUtils.isNetworkAvailable(activity, true, false)) {
            loadMatches();
        }

    }

    /**
     * Shows the progress dialog and then enqueues getMatchDetail asynchronously; both callbacks
     * hide the dialog before touching any view.
     */
    public final void loadMatches() {

        LoadingActivity.showProgress(activity, getResources().getString(R.string.loading));

        ApiClient.createAuthenticatedClient().create(ApiService.class).getMatchDetail().enqueue(new Callback<ResponseModel>() {
            @Override
            public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {

                LoadingActivity.hideProgress();

                // Only a successful HTTP status reaches the visibility updates; any other status
                // just hides the progress and leaves the views unchanged.
                if(response.isSuccessful()){
                    ResponseModel responseModel = response.body();

                    if(responseModel != null){
                        // Response code 1 is the only one accepted; any other code, a null body,
                        // or null or empty data falls through to the no-data state below.
                        if(responseModel.getResponseCode() == 1){

                            matches = responseModel.getData1();

                            // Insert an ad row before every third match
                            if(matches != null && matches.size() > 0){
                                // Because the list grows with each insertion, ad rows land at
                                // every index divisible by 3, so each ad row comes before at most
                                // two matches. For example, A,B,C,D becomes ad,A,B,ad,C,D, and
                                // A,B,C,D,E becomes ad,A,B,ad,C,D,ad,E.
                                for(int i =0 ; i< matches.size(); i++){
                                    if(i%3 == 0){
                                        // An ad row is an otherwise empty model marked only by
                                        // type "1".
                                        CompletedMatchesModel model = new CompletedMatchesModel();
                                        model.setType("1");
                                        matches.add(i, model);
                                    }

                                }
                            }

                            if(matches != null && matches.size() > 0){

                                adapter = new MyMatchesAdapter(activity, matches, UpcomingMatchesActivity.this, matchesRecyclerView);
                                matchesRecyclerView.setAdapter(adapter);
                                matchesRecyclerView.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoom_in1));
                                noDataText.setVisibility(View.GONE);
                                return;
                            }

                        }
                    }

                    noDataText.setVisibility(View.VISIBLE);
                    matchesRecyclerView.setVisibility(View.GONE);
                }
            }
            @Override
            public void onFailure(Call<ResponseModel> call, Throwable t) {
                t.printStackTrace();
                LoadingActivity.hideProgress();
                noDataText.setVisibility(View.VISIBLE);
                matchesRecyclerView.setVisibility(View.GONE);
            }
        });
    }


    /**
     * With the splash ad config present and its back flag set, each press advances the back-ad
     * counter. Only a press whose count matches KEY_AD_COUNT waits for the interstitial callback
     * before finishing; every other case finishes at once. super.onBackPressed is not called, so
     * finish alone closes the screen.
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

    /**
     * Taps of any type other than CLICK_TYPE_MATCH are ignored. A match tap advances the ad
     * counter and opens UpcomingMatchesSlcActivity with the tapped model as EXTRA_MATCH, going
     * through the interstitial callback only when the count matches KEY_AD_COUNT.
     */
    @Override
    public void onItemClick(String type, int pos) {
        if(type.equals(Constants.CLICK_TYPE_MATCH)) {
            Long countValue = AppUtils.incrementAdCount(activity);

            if(countValue == AppPrefs.getLong(Constants.KEY_AD_COUNT)){

                AdsDataModel exitAdModel = AdsProvider.getSecondaryAds();
                InterstitialAdsManager.getInstance().showInterstitialAd(activity, exitAdModel.getAccountType(), exitAdModel.getId(), exitAdModel.getAccountNo(), new InterstitialAdsManager.InterstitialAdListener() {
                    @Override
                    public void onAdClosed(String message) {

                        // pos indexes matches including the inserted ad rows, because the adapter
                        // was given this same list.
                        CompletedMatchesModel model = matches.get(pos);
                        Intent intent = new Intent(activity, UpcomingMatchesSlcActivity.class);
                        intent.putExtra(Constants.EXTRA_MATCH, model);
                        startActivity(intent);
                    }

                }, true, true, Constants.PAGE_NAME);
            } else {

                CompletedMatchesModel model = matches.get(pos);
                Intent intent = new Intent(activity, UpcomingMatchesSlcActivity.class);
                intent.putExtra(Constants.EXTRA_MATCH, model);
                startActivity(intent);

            }
        }
    }
}
