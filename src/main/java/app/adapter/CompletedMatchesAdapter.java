/*
 * Feeds a RecyclerView from a list of CompletedMatchesModel items, and each item's type string
 * picks the row. A "0" item becomes a match row with two flags, a title, team names and a
 * formatted date. A "1" item becomes an ad row: binding it loads a native ad and registers a
 * scroll listener that shows a dialog ad once the list comes to rest. When that dialog ad
 * completes, the native ad is loaded again into the same row. Only one scroll listener and one
 * scrollAdShown flag exist at a time, so only the latest bound ad row drives the dialog ads.
 */
package app.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valnotor.livecrickettv2022.livehdcricket.R;
import com.valnotor.livecrickettv2022.livehdcricket.common.Constants;
import com.valnotor.livecrickettv2022.livehdcricket.model.AdsDataModel;
import com.valnotor.livecrickettv2022.livehdcricket.model.CompletedMatchesModel;

import lib.ads.core.AdManager;
import app.ads.AdsProvider;
import app.ads.AppUtils;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class CompletedMatchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public ArrayList<CompletedMatchesModel> matches;
    public MatchClickListener listener;
    /**
     * Cleared when a scroll enters SETTLING and set after a dialog ad is triggered at IDLE, so one
     * fling leads to at most one dialog ad.
     */
    public boolean scrollAdShown = false;
    /**
     * The listener added at the latest ad-row bind, kept so that the next bind can remove it
     * before adding its own.
     */
    public RecyclerView.OnScrollListener scrollListener;
    /**
     * Overwritten on every match-row bind, so it only ever holds the date of the last bound row.
     */
    public String dateText;
    /**
     * Scroll listeners are added to and removed from this view, which is set once in the
     * constructor.
     */
    public RecyclerView recyclerView;

    public interface MatchClickListener {
        void onMatchClick(String status, int position);
    }

    public CompletedMatchesAdapter(Activity context, ArrayList<CompletedMatchesModel> objects, MatchClickListener listener, RecyclerView recyclerView) {
        activity = context;
        // The list is stored by reference and not copied, so changes the caller makes to it are
        // what getItemCount and the binds read.
        matches = objects;
        this.listener = listener;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the item's type string to a view type: "0" gives 0 (match row) and "1" gives 1 (ad
        // row).
        if (matches.get(position).getType().equals("0"))
            return 0;
        else if (matches.get(position).getType().equals("1"))
            return 1;

        // Any other type string gets 121. onCreateViewHolder inflates a match row for it, but
        // onBindViewHolder has no case for 121, so that row keeps its inflated content.
        return 121;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0:
                MatchViewHolder matchHolder = (MatchViewHolder) holder;
                CompletedMatchesModel data = matches.get(position);

                dateText = AppUtils.formatDate(Constants.DATE_FORMAT_FROM, Constants.DATE_FORMAT_TO, data.getStartTime());

                // The placeholder drawables stay in the flag views until each loaded image
                // replaces them.
                Glide.with(activity).asBitmap().placeholder(R.drawable.ic_india).load(data.getT1Flag()).into(matchHolder.flag1);
                Glide.with(activity).asBitmap().placeholder(R.drawable.ic_denmark).load(data.getT2Falg()).into(matchHolder.flag2);

                // The title joins both short names, e.g. "AAA" and "BBB" give "AAA vs BBB", and
                // the same names also fill the two team labels.
                String teams = data.getT1ShortName() + " vs " + data.getT2ShortName();
                matchHolder.matchTitle.setText(teams);
                matchHolder.team1Name.setText(data.getT1ShortName());
                matchHolder.team2Name.setText(data.getT2ShortName());
                matchHolder.matchDate.setText(dateText);

                // Every click reports the constant ITEM_CLICK together with the position
                // captured at bind time.
                matchHolder.matchRow.setOnClickListener(view -> listener.onMatchClick(Constants.ITEM_CLICK, position));
                break;

            case 1:
                final AdViewHolder adViewHolder = (AdViewHolder) holder;
                final CompletedMatchesModel matchesModel = matches.get(position);
                // The type must already be "1" to reach this case. The check repeats that test,
                // together with AppUtils.isBlankOrZero, before any ad work starts.
                if (!AppUtils.isBlankOrZero(matchesModel.getType()) && matchesModel.getType().equals("1")) {
                    showNativeAd(adViewHolder, Constants.LIST_AD_ID, Constants.AD_TYPE);
                    // Each bind of an ad row replaces the listener of the previous bind.
                    recyclerView.removeOnScrollListener(scrollListener);
                    // A fling runs DRAGGING, SETTLING, IDLE. SETTLING clears scrollAdShown, then
                    // IDLE sees false, triggers the dialog ad and sets the flag. A drag that stops
                    // without a fling goes straight to IDLE, so it triggers nothing while the flag
                    // is still set. The first IDLE after a fresh adapter does trigger, because the
                    // flag starts false.
                    scrollListener = new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);

                            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                                if (scrollAdShown) {
                                    scrollAdShown = false;
                                }
                            } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                if (!scrollAdShown) {
                                    // Uses the holder captured at this bind, which is also where
                                    // the follow-up native ad is loaded.
                                    triggerExitAd(CompletedMatchesAdapter.this, adViewHolder, Constants.LIST_AD_ID, Constants.AD_TYPE);

                                    scrollAdShown = true;
                                }
                            }
                        }
                    };
                    recyclerView.addOnScrollListener(scrollListener);
                }
                break;
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);

        switch (viewType) {
            case 0:
                return new MatchViewHolder(inflater.inflate(R.layout.row_completed_matches, parent, false));

            case 1:
                return new AdViewHolder(inflater.inflate(R.layout.row_ad_show, parent, false));

            // Unknown view types such as 121 get the match row layout.
            default:
                return new MatchViewHolder(inflater.inflate(R.layout.row_completed_matches, parent, false));
        }
    }

    /**
     * Looks up the match row's views once per holder; tvMatchesTeam1 receives the combined "X vs
     * Y" title.
     */
    public static class MatchViewHolder extends RecyclerView.ViewHolder {
        public TextView matchTitle, team1Name, team2Name, matchDate;
        public RoundedImageView flag1, flag2;
        public RelativeLayout matchRow;

        public MatchViewHolder(View view) {
            super(view);

            matchTitle = view.findViewById(R.id.tvMatchesTeam1);
            team1Name = view.findViewById(R.id.tvTeamName1);
            team2Name = view.findViewById(R.id.tvTeamName2);
            matchDate = view.findViewById(R.id.tvDate);
            matchRow = view.findViewById(R.id.rlMatches);
            flag1 = view.findViewById(R.id.ivFlagImg1);
            flag2 = view.findViewById(R.id.ivFlagImg2);
        }
    }

    /**
     * adLayout and mainSelection are the two views the native ad callbacks switch between VISIBLE
     * and GONE.
     */
    public static class AdViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout adLayout;
        public FrameLayout placeholder;
        public View mainSelection;
        public NativeAdLayout nativeAdView;

        public AdViewHolder(View view) {
            super(view);
            adLayout = view.findViewById(R.id.rlNativeAds);
            mainSelection = view.findViewById(R.id.llMainSelection);
            // The ad container and placeholder are searched for inside llMainSelection, so they
            // must be its descendants in row_ad_show.
            nativeAdView = mainSelection.findViewById(R.id.nativeAdContainer);
            placeholder = mainSelection.findViewById(R.id.flPlaceholder);
        }
    }

    /**
     * Static wrapper that lets the anonymous dialog listener call showNativeAd on an explicit
     * adapter instance.
     */
    public static void triggerNativeAd(CompletedMatchesAdapter completedMatchesAdapter, AdViewHolder holder, int adsID, String socialType) {
        completedMatchesAdapter.showNativeAd(holder, adsID, socialType);
    }

    //show native ad
    public final void showNativeAd(AdViewHolder holder, int adsID, String socialType) {
        // The slot's AdsDataModel supplies the account type, while the slot number itself is
        // passed to AdManager as the ad id.
        final AdsDataModel adsDataModel = AdsProvider.getAdsForSlot(adsID);

        AdManager.getInstance().showNativeAd(activity,
                adsDataModel.getAccountType(),
                adsID,
                new AdManager.AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Closing or failing sets the row to GONE, so it takes no space in the
                        // list.
                        holder.adLayout.setVisibility(View.GONE);
                        holder.mainSelection.setVisibility(View.GONE);
                        Log.e("Resmeg ==>", "Close fb Yes");
                    }

                    @Override
                    public void onAdFailed(String adsResultMessage) {
                        holder.adLayout.setVisibility(View.GONE);
                        holder.mainSelection.setVisibility(View.GONE);
                        Log.e("Display Nativ Ads==>", "" + adsResultMessage);
                    }

                    @Override
                    public void onAdCompleted(String adsResultMessage) {
                        Log.e("Display Nativ Ads==>", "" + adsResultMessage);
                        // Only a completed load makes the row visible.
                        holder.adLayout.setVisibility(View.VISIBLE);
                        holder.mainSelection.setVisibility(View.VISIBLE);
                    }
                },
                holder.nativeAdView, holder.placeholder, socialType
        );
    }

    public static void triggerExitAd(CompletedMatchesAdapter adapter, AdViewHolder holder, int adsId, String adsType) {
        adapter.showExitAd(holder, adsId, adsType);
    }

    //show exit dialog ad and afterwards show the native ad
    public final void showExitAd(AdViewHolder holder, int id, String socialType) {
        // Unlike showNativeAd, this passes the model's own id to showDialogAd as well as the slot
        // number.
        final AdsDataModel adsDataModel = AdsProvider.getAdsForSlot(id);

        AdManager.getInstance().showDialogAd(activity, adsDataModel.getAccountType(),
                adsDataModel.getId(),
                new AdManager.AdListener() {
                    @Override
                    public void onAdClosed() {
                        // A closed or failed dialog ad only logs, and the native ad is not
                        // reloaded in those cases.
                        Log.e(" Ads Exit Dlg ==>", "Close fb Yes");
                    }

                    @Override
                    public void onAdFailed(String adsResultMessage) {
                        Log.e("Ads Exit Dlg==>", "" + adsResultMessage);
                    }

                    @Override
                    public void onAdCompleted(String adsResultMessage) {
                        Log.e("Ads Exit Dlg==>", "" + adsResultMessage);
                        // Reloads the native ad for the same slot into the captured holder, always
                        // with Constants.AD_TYPE rather than the socialType argument.
                        triggerNativeAd(CompletedMatchesAdapter.this, holder, id, Constants.AD_TYPE);
                    }
                },
                id, holder.placeholder, socialType);
    }
}
