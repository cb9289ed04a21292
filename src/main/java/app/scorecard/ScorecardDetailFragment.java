/*
 * Shows the scorecard of a single innings passed in as a fragment argument, with the same native
 * and exit ad handling as the past-match page. newInstance stores the innings under
 * "completedArrayList", onCreate reads it back into inningsModel, and onCreateView inflates the
 * layout and calls bindViews. bindViews fills the score line, the extras text and the batsman,
 * bowler and fall-of-wickets lists, or shows the no-data message when no innings arrived. No
 * network call is made; all data comes from the argument. onResume requests the native ad and the
 * exit ad every time the fragment returns.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.valnotor.livecrickettv2022.livehdcricket.R;
import com.valnotor.livecrickettv2022.livehdcricket.common.Constants;
import com.valnotor.livecrickettv2022.livehdcricket.model.AdsDataModel;
import com.valnotor.livecrickettv2022.livehdcricket.model.CompletedMatchesModel;
import com.valnotor.livecrickettv2022.livehdcricket.model.LivePastBowlerModel;
import com.valnotor.livecrickettv2022.livehdcricket.model.SubCategoryModel;

import adhelper.core.manager.AdsManager;
import app.adapter.BatsmanScoreAdapter;
import app.adapter.BowlerScoreAdapter;
import app.adapter.FallOfWicketsAdapter;
import app.ads.AdsProvider;
import app.ads.AppUtils;

import java.util.ArrayList;
import java.util.Objects;

public class ScorecardDetailFragment extends Fragment {

    public SubCategoryModel inningsModel;
    public Activity activity;
    public View rootView;
    public RecyclerView batsmenRecycler, bowlerRecycler, fowRecycler;
    public TextView totalScoreText, noDataText, extrasText;
    /**
     * Keep their previous values when an innings has no extras. On a first bind without extras,
     * the extras text therefore reads " (NB , W , LB )".
     */
    public String totalScore = "", noBalls = "", wides = "", legByes = "";
    public ArrayList<LivePastBowlerModel> bowlersList = new ArrayList<>();
    public ArrayList<LivePastBowlerModel> batsmenList = new ArrayList<>();
    public ArrayList<LivePastBowlerModel> fowList = new ArrayList<>();
    public BatsmanScoreAdapter batsmenAdapter;
    public BowlerScoreAdapter bowlerAdapter;
    public FallOfWicketsAdapter fowAdapter;
    /**
     * The llMainSelection view holding both ad containers; its visibility follows the native ad
     * outcome.
     */
    public View detailView;
    public FrameLayout adPlaceholder;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout allDataLayout, allBatsmenLayout, allBowlerLayout, fowLayout, scorecardDetailsLayout;

    public ScorecardDetailFragment() {
    }

    /**
     * The innings travels as a Serializable argument under "completedArrayList", which onCreate reads
     * back. SubCategoryModel must therefore stay Serializable.
     */
    public static ScorecardDetailFragment newInstance(SubCategoryModel model) {
        // Each call builds a new fragment with its own argument bundle. The framework keeps the
        // arguments across recreation, so onCreate can read the innings again.
        ScorecardDetailFragment fragment = new ScorecardDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("completedArrayList", model);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on every return to the foreground, so both ad requests repeat. detailView and the ad
     * containers are already set, because onCreateView precedes onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadNativeAd(Constants.NATIVE_AD_SLOT, Constants.AD_TAG);
        showExitAd(Constants.NATIVE_AD_SLOT, Constants.AD_TAG);

    }

    /**
     * Shows the exit ad in adPlaceholder. Apart from logging, its only effect here is that a
     * loaded exit ad leads to a new native ad request for the same slot.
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
                ScorecardDetailFragment.showNativeAd(ScorecardDetailFragment.this, from, Constants.AD_TAG);
            }

        }, from, adPlaceholder, isOpenFrom);
    }

    public static void showNativeAd(ScorecardDetailFragment fragment, final int from, final String isOpenFrom) {
        fragment.loadNativeAd(from, isOpenFrom);
    }

    /**
     * Hides detailView when the native ad closes or fails, and shows it once an ad loads.
     */
    public final void loadNativeAd(final int from, final String isOpenFrom) {
        final AdsDataModel ad = AdsProvider.getAdsForSlot(from);
        AdsManager.getInstance().displayNativeAd(activity, ad.getAccountType(), from, new AdsManager.AdListener() {
            @Override
            public void onAdClosed() {
                detailView.setVisibility(View.GONE);
                Log.e("Resmeg ==>", "Close fb Yes");
            }

            @Override
            public void onAdFailed(String msg) {
                detailView.setVisibility(View.GONE);
                Log.e("Display Nativ Ads==>", "" + msg);
            }

            @Override
            public void onAdLoaded(String msg) {
                Log.e("Display Nativ Ads==>", "" + msg);
                detailView.setVisibility(View.VISIBLE);
            }

        }, nativeAdLayout, adPlaceholder, isOpenFrom);
    }

    /**
     * Needs activity and inningsModel set first: onCreateView sets activity, and onCreate runs earlier and
     * restores inningsModel.
     */
    public final void bindViews(View rootView) {
        scorecardDetailsLayout = rootView.findViewById(R.id.llScorecardDetails);
        fowLayout = rootView.findViewById(R.id.llFow);
        batsmenRecycler = rootView.findViewById(R.id.rvTeam1BatsmenScoreCard);
        bowlerRecycler = rootView.findViewById(R.id.rvBowlerTeam1ScoreCard);
        extrasText = rootView.findViewById(R.id.tvNoBallWidesLegByes);
        totalScoreText = rootView.findViewById(R.id.tvTotalScores);
        fowRecycler = rootView.findViewById(R.id.rvFallsOfWickets);
        detailView = rootView.findViewById(R.id.llMainSelection);
        nativeAdLayout = detailView.findViewById(R.id.nativeAdContainer);
        adPlaceholder = detailView.findViewById(R.id.flPlaceholder);
        noDataText = rootView.findViewById(R.id.tvMsgNoData);
        allDataLayout = rootView.findViewById(R.id.llAllData);
        allBatsmenLayout = rootView.findViewById(R.id.llAllBatsmenData);
        allBowlerLayout = rootView.findViewById(R.id.llAllBowlerData);
        AppUtils.setupRecyclerView(activity, batsmenRecycler);
        AppUtils.setupRecyclerView(activity, bowlerRecycler);
        AppUtils.setupRecyclerView(activity, fowRecycler);

        // A null model comes from missing arguments or a missing key. It takes the else branch and
        // shows only the no-data message.
        if (inningsModel != null) {
            int run = inningsModel.getRuns();
            int wicket = inningsModel.getWickets();
            String totalOvers = inningsModel.getOvers();
            fowList = inningsModel.getFow();
            CompletedMatchesModel extras = inningsModel.getExtras();
            if (extras != null) {
                totalScore = extras.getTotal();
                noBalls = extras.getNoBalls();
                wides = extras.getWides();
                legByes = extras.getLegByes();
            }

            // Builds the score line from runs, wickets and the overs string. For example, 245
            // runs, 7 wickets and overs "50.0" give "245/7 (50.0)".
            String score = run + "/" + wicket;
            String overs = "(" + totalOvers + ")";

            String scoreLine = score + " " + overs;
            totalScoreText.setText(scoreLine);

            // addAll throws if the model returns null batsmen or bowlers, so the null checks below
            // never see a null list. A recreated view refills the lists rather than appending.
            batsmenList.clear();
            bowlersList.clear();
            batsmenList.addAll(inningsModel.getBatsmen());
            bowlersList.addAll(inningsModel.getBowlers());
            // For example, total "12", no-balls "2", wides "5" and leg byes "3" give "12 (NB 2, W
            // 5, LB 3)".
            extrasText.setText(totalScore + " (NB " + noBalls + ", W " + wides + ", LB " + legByes + ")");
            // An empty batsman list hides the whole batsman section. The else-if holds exactly
            // when the list is empty, since this class never sets the field list to null.
            if (batsmenList != null && batsmenList.size() > 0) {
                batsmenAdapter = new BatsmanScoreAdapter(activity, batsmenList);
                batsmenRecycler.setAdapter(batsmenAdapter);
            } else if (Objects.requireNonNull(batsmenList).size() == 0) {
                allBatsmenLayout.setVisibility(View.GONE);
                batsmenRecycler.setVisibility(View.GONE);
            }
            if (bowlersList != null && bowlersList.size() > 0) {
                bowlerAdapter = new BowlerScoreAdapter(activity, bowlersList);
                bowlerRecycler.setAdapter(bowlerAdapter);
            } else if (Objects.requireNonNull(bowlersList).size() == 0) {
                allBowlerLayout.setVisibility(View.GONE);
                bowlerRecycler.setVisibility(View.GONE);
            }
            // fowList is the model's own list, so it may be null; null and empty both hide the
            // fall-of-wickets section.
            if (fowList != null && fowList.size() > 0) {
                fowAdapter = new FallOfWicketsAdapter(activity, fowList);
                fowRecycler.setAdapter(fowAdapter);
            } else {
                fowLayout.setVisibility(View.GONE);
                fowRecycler.setVisibility(View.GONE);
            }
        } else {
            scorecardDetailsLayout.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSerializable returns null when the key is missing, and the cast keeps that null. A
        // fragment built with the bare constructor therefore shows the no-data message.
        inningsModel = (SubCategoryModel) (getArguments() == null ? null : getArguments().getSerializable("completedArrayList"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_scorecard_details, container, false);
        activity = getActivity();
        // bindViews receives the freshly inflated view directly; it is the same object just stored
        // in rootView.
        bindViews(rootView);
        return rootView;
    }
}
