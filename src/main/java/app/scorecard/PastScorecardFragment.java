/*
 * Shows the batting and bowling scorecard of a finished match, fetched over the network, together
 * with a native ad and an exit ad. onCreateView inflates the layout and stores the activity.
 * bindViews then looks up every view, gives the three lists vertical layout managers and, if the
 * network check passes, starts loadScorecard. That call fetches the match by the id held
 * statically in CompletedScoreCardDetailActivity, walks every innings, and fills the batsman,
 * bowler and fall-of-wickets lists only from innings that showsInnings accepts. onResume requests
 * a native ad and an exit ad each time the fragment returns, and a loaded exit ad asks for the
 * native ad once more.
 */
package app.scorecard;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.valnotor.livecrickettv2022.livehdcricket.R;
import com.valnotor.livecrickettv2022.livehdcricket.activity.CompletedScoreCardDetailActivity;
import com.valnotor.livecrickettv2022.livehdcricket.common.Constants;
import com.valnotor.livecrickettv2022.livehdcricket.model.AdsDataModel;
import com.valnotor.livecrickettv2022.livehdcricket.model.CompletedMatchesModel;
import com.valnotor.livecrickettv2022.livehdcricket.model.LivePastBowlerModel;
import com.valnotor.livecrickettv2022.livehdcricket.model.LivePastDetailResponseModel;
import com.valnotor.livecrickettv2022.livehdcricket.model.SubCategoryModel;

import adhelper.core.manager.AdsManager;
import app.adapter.BatsmanScoreAdapter;
import app.adapter.BowlerScoreAdapter;
import app.adapter.FallOfWicketsAdapter;
import app.ads.AdsProvider;
import app.ads.AppUtils;
import app.ads.DebugLogger;
import app.dialog.LoadingActivity;
import app.network.ApiClient;
import app.network.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class PastScorecardFragment extends Fragment {

    public View rootView;
    public Activity activity;
    public RecyclerView batsmenRecycler, bowlerRecycler, fowRecycler;
    public LinearLayout allBowlerLayout, scorecardDetailsLayout, fowLayout;
    /**
     * Replaced by the innings of each successful response; the starting empty list is read only
     * after that assignment.
     */
    public ArrayList<SubCategoryModel> inningsList = new ArrayList<>();
    /**
     * Holds the status of the innings the loop visited last, so after a load it belongs to the
     * final innings, which need not be one that was shown.
     */
    public String inningsStatus = "";
    public ArrayList<LivePastBowlerModel> bowlersList = new ArrayList<>();
    public ArrayList<LivePastBowlerModel> batsmenList = new ArrayList<>();
    public BatsmanScoreAdapter batsmenAdapter;
    public BowlerScoreAdapter bowlerAdapter;
    public TextView extrasText, totalScoreText, noDataText;
    /**
     * Overwritten for every innings the loop visits, shown or not, and blanked when an innings has
     * no extras. Only a shown innings' values reach extrasText, because the text is set inside
     * that branch.
     */
    public String extrasTotal = "", extrasNoBalls = "", extrasWides = "", extrasLegByes = "";
    public FallOfWicketsAdapter fowAdapter;
    /**
     * Points at each visited innings' fall-of-wickets list in turn; the adapter built for a shown
     * innings wraps that innings' list directly.
     */
    public ArrayList<LivePastBowlerModel> fowList = new ArrayList<>();
    public LinearLayout allDataLayout, allBatsmenLayout;
    public NestedScrollView allDataScrollView;
    public String battingTeamName;
    public View mainSelectionView;
    public FrameLayout adPlaceholder;
    public NativeAdLayout nativeAdLayout;

    public PastScorecardFragment() {
        // Required empty public constructor
    }

    /**
     * Runs on every return to the foreground, so both ad requests repeat each time.
     * mainSelectionView and the ad containers are already set, because onCreateView runs bindViews
     * before onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadNativeAd(Constants.NATIVE_AD_SLOT, Constants.AD_TAG);
        showExitAd(Constants.NATIVE_AD_SLOT, Constants.AD_TAG);

    }

    /**
     * Asks AdsManager to show the exit ad for the slot's account type and id, placed in
     * adPlaceholder. The listener only logs, except that a load triggers another native ad
     * request.
     */
    public final void showExitAd(final int from, final String isOpenFrom) {
        final AdsDataModel ad = AdsProvider.getAdsForSlot(from);
        AdsManager.getInstance().displayExitAd(activity, ad.getAccountType(), ad.getId(), new AdsManager.AdListener() {
            @Override
            public void onAdClosed() {
                Log.e(" Ads Exit Dlg ==>", "Close fb Yes");
            }

            @Override
            public void onAdFailed(String msg) {
                Log.e("Ads Exit Dlg==>", "" + msg);
            }

            @Override
            public void onAdLoaded(String msg) {
                Log.e("Ads Exit Dlg==>", "" + msg);
                // Always passes Constants.AD_TAG, not the isOpenFrom this call was given, so the reload
                // can differ from the first request.
                PastScorecardFragment.showNativeAd(PastScorecardFragment.this, from, Constants.AD_TAG);
            }

        }, from, adPlaceholder, isOpenFrom);
    }

    /**
     * Static bridge called from showExitAd's anonymous listener; it only forwards to loadNativeAd
     * on the given fragment.
     */
    public static void showNativeAd(PastScorecardFragment fragment, final int from, final String isOpenFrom) {
        fragment.loadNativeAd(from, isOpenFrom);
    }

    /**
     * Takes no arguments: the match is read from the static
     * CompletedScoreCardDetailActivity.matchId when loadScorecard runs, so that value must be set
     * before the view is created.
     */
    public static PastScorecardFragment newInstance() {
        PastScorecardFragment fragment = new PastScorecardFragment();
        return fragment;
    }

    /**
     * Requests a native ad for the slot into nativeAdLayout and adPlaceholder. The visibility of
     * mainSelectionView, which contains both, follows the outcome: shown on load, hidden on close
     * or failure.
     */
    public final void loadNativeAd(final int from, final String isOpenFrom) {
        final AdsDataModel ad = AdsProvider.getAdsForSlot(from);
        AdsManager.getInstance().displayNativeAd(activity, ad.getAccountType(), from, new AdsManager.AdListener() {
            @Override
            public void onAdClosed() {
                mainSelectionView.setVisibility(View.GONE);
                Log.e("Resmeg ==>", "Close fb Yes");
            }

            @Override
            public void onAdFailed(String msg) {
                mainSelectionView.setVisibility(View.GONE);
                Log.e("Display Nativ Ads==>", "" + msg);
            }

            @Override
            public void onAdLoaded(String msg) {
                Log.e("Display Nativ Ads==>", "" + msg);
                mainSelectionView.setVisibility(View.VISIBLE);
            }

        }, nativeAdLayout, adPlaceholder, isOpenFrom);
    }

    /**
     * Must run after rootView and activity are set in onCreateView, because every lookup below reads
     * rootView and the network call needs activity.
     */
    public final void bindViews() {
        batsmenRecycler = rootView.findViewById(R.id.rvTeam1BatsmenScoreCard);
        allBatsmenLayout = rootView.findViewById(R.id.llAllBatsmenData);
        allBowlerLayout = rootView.findViewById(R.id.llAllBowlerData);
        bowlerRecycler = rootView.findViewById(R.id.rvBowlerTeam1ScoreCard);
        totalScoreText = rootView.findViewById(R.id.tvTotalScores);
        fowRecycler = rootView.findViewById(R.id.rvFallsOfWickets);
        extrasText = rootView.findViewById(R.id.tvNoBallWidesLegByes);
        mainSelectionView = rootView.findViewById(R.id.llMainSelection);
        nativeAdLayout = mainSelectionView.findViewById(R.id.nativeAdContainer);
        adPlaceholder = mainSelectionView.findViewById(R.id.flPlaceholder);
        noDataText = rootView.findViewById(R.id.tvMsgNoData);
        allDataLayout = rootView.findViewById(R.id.llAllData);
        allDataScrollView = rootView.findViewById(R.id.nscAllData);
        scorecardDetailsLayout = rootView.findViewById(R.id.llScorecardDetails);
        fowLayout = rootView.findViewById(R.id.llFow);

        // Each list gets its own layout manager before any adapter is set, since a RecyclerView
        // without one lays out no rows.
        batsmenRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        bowlerRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        fowRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));

        // Without a connection nothing is fetched, no progress dialog appears and the lists stay
        // empty.
        if (AppUtils.isNetworkAvailable(activity, true, false)) {
            loadScorecard();
        }
    }

    public final void loadScorecard() {

        // The callbacks undo these two steps. onResponse hides the dialog and shows the layout;
        // onFailure only hides the dialog, so after a failed call the details stay hidden.
        LoadingActivity.showProgress(activity, activity.getResources().getString(R.string.loading));
        scorecardDetailsLayout.setVisibility(View.GONE);

        ApiService service = ApiClient.createAuthenticatedClient().create(ApiService.class);
        Call<LivePastDetailResponseModel> scoreDataCall = service.getMatchFullDetail(String.valueOf(CompletedScoreCardDetailActivity.matchId));
        scoreDataCall.enqueue(new Callback<LivePastDetailResponseModel>() {
            @Override
            public void onResponse(Call<LivePastDetailResponseModel> call, Response<LivePastDetailResponseModel> response) {
                LoadingActivity.hideProgress();
                scorecardDetailsLayout.setVisibility(View.VISIBLE);
                // An unsuccessful HTTP status, a null body or a response code other than 1 each
                // leave the details layout visible but unfilled, with no no-data message.
                if (response.isSuccessful()) {
                    LivePastDetailResponseModel model = response.body();
                    if (model != null && model.getResponseCode() == 1) {
                        inningsList = model.getData().getCricketScore().getInnings();
                        // At least two innings are needed. For example, a response with one
                        // innings, or none, takes the else branch and shows the no-data text
                        // instead.
                        if (inningsList != null && inningsList.size() > 1) {
                            batsmenList.clear();
                            bowlersList.clear();
                            for (int i = 0; i < inningsList.size(); i++) {
                                inningsStatus = inningsList.get(i).getStatus();
                                fowList = inningsList.get(i).getFow();
                                // An innings without extras leaves the extras fields blank.
                                CompletedMatchesModel extras = inningsList.get(i).getExtras();
                                if (extras != null) {
                                    extrasTotal = extras.getTotal();
                                    extrasNoBalls = extras.getNoBalls();
                                    extrasWides = extras.getWides();
                                    extrasLegByes = extras.getLegByes();
                                } else {
                                    extrasTotal = extrasNoBalls = extrasWides = extrasLegByes = "";
                                }
                                // Only innings that showsInnings keeps (here the status Constants.SECOND_INNINGS_STATUS)
                                // fill the lists. The lists are emptied before each load, and
                                // two matching innings show their players combined.
                                if (showsInnings(inningsStatus)) {
                                    batsmenList.addAll(inningsList.get(i).getBatsmen());
                                    bowlersList.addAll(inningsList.get(i).getBowlers());
                                    battingTeamName = inningsList.get(i).getBattingTeamShortName();
                                    extrasText.setText(extrasTotal + " (NB " + extrasNoBalls + ", W " + extrasWides + ", LB " + extrasLegByes + ")");
                                    // The adapters wrap the field lists themselves, so when a
                                    // later innings also matches, new adapters are built over the
                                    // grown list and replace the earlier ones.
                                    if (batsmenList != null && batsmenList.size() > 0) {
                                        batsmenAdapter = new BatsmanScoreAdapter(activity, batsmenList);
                                        batsmenRecycler.setAdapter(batsmenAdapter);
                                    }
                                    if (bowlersList != null && bowlersList.size() > 0) {
                                        bowlerAdapter = new BowlerScoreAdapter(activity, bowlersList);
                                        bowlerRecycler.setAdapter(bowlerAdapter);
                                    }
                                    // Logs the fall-of-wickets count, with 0 standing for a null
                                    // list.
                                    DebugLogger.log("26/10","fallsOfWicketsList==>"+(fowList == null ? 0 : fowList.size()));
                                    if (fowList != null && fowList.size() > 0) {
                                        fowAdapter = new FallOfWicketsAdapter(activity, fowList);
                                        fowRecycler.setAdapter(fowAdapter);
                                    } else {
                                        // Hides both the section and its list; no path in this
                                        // class sets them visible again.
                                        fowLayout.setVisibility(View.GONE);
                                        fowRecycler.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } else {
                            // Hides the batsman, bowler and details sections together, so only the
                            // message remains.
                            noDataText.setVisibility(View.VISIBLE);
                            allBatsmenLayout.setVisibility(View.GONE);
                            allBowlerLayout.setVisibility(View.GONE);
                            scorecardDetailsLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LivePastDetailResponseModel> call, Throwable throwable) {
                // Prints the stack trace and closes the progress dialog; no message is shown on
                // screen.
                throwable.printStackTrace();
                LoadingActivity.hideProgress();
            }
        });
    }

    /**
     * Whether this page keeps the innings of the given status: here those whose status is
     * Constants.SECOND_INNINGS_STATUS (ignoring case).
     */
    public boolean showsInnings(String status) {
        // Compares without regard to case. A null status throws NullPointerException, because the
        // method is called on status itself.
        return status.equalsIgnoreCase(Constants.SECOND_INNINGS_STATUS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, because onCreateView must return a view that is
        // not yet attached.
        rootView = inflater.inflate(R.layout.fragment_scorecard_details, container, false);
        // Set before bindViews, because the layout managers, the network check and the progress
        // dialog all take it.
        activity = getActivity();
        bindViews();
        return rootView;
    }

}
