/*
 * Lists the user's matches and native ad rows in one RecyclerView, choosing the view type from
 * each entry's type string: "0" for a match row and "1" for an ad row. Match rows show team names,
 * their first letters as initials, the date, and the time with "IST." removed, and report taps
 * with Constants.CLICK_TYPE_MATCH. Ad rows start a native ad load and install the one shared
 * scroll listener. When scrolling stops, that listener loads a placeholder ad whose success
 * triggers another native load. adVisible and scrollListener keep this state across binds and
 * scroll events.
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

import adlib.AdManager;
import app.ads.AdsProvider;
import app.ads.AppUtils;

import com.facebook.ads.NativeAdLayout;
import com.valnotor.livecrickettv2022.livehdcricket.R;
import com.valnotor.livecrickettv2022.livehdcricket.common.Constants;
import com.valnotor.livecrickettv2022.livehdcricket.model.AdsDataModel;
import com.valnotor.livecrickettv2022.livehdcricket.model.CompletedMatchesModel;

import java.util.ArrayList;

public class MyMatchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public ArrayList<CompletedMatchesModel> matches;
    public OnItemClickListener clickListener;
    /**
     * One flag for the whole adapter, not one per ad row. It is set when an idle scroll starts a
     * placeholder ad load and cleared when a fling settles.
     */
    public boolean adVisible = false;
    public RecyclerView.OnScrollListener scrollListener;
    public RecyclerView recyclerView;

    public MyMatchesAdapter(Activity activity, ArrayList<CompletedMatchesModel> modelArrayList, OnItemClickListener onItemClickListener, RecyclerView recyclerView) {
        this.activity = activity;
        this.matches = modelArrayList;
        this.clickListener = onItemClickListener;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Any type other than "0" or "1" yields 121. Such a row is inflated as a match row, but
        // the bind switch leaves it unfilled.
        if (matches.get(i).getType().equals("0")) {
            return 0;
        } else if (matches.get(i).getType().equals("1")) {
            return 1;
        }
        return 121;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        switch (viewHolder.getItemViewType()) {
            case 0:
                MyMatchViewHolder holder = (MyMatchViewHolder) viewHolder;

                CompletedMatchesModel model = matches.get(i);
                // charAt(0) needs both team names to be non-empty. The single letters become the
                // initials shown in the short-name views.
                char teamAShortName = model.getTeam1().charAt(0);
                char teamBShortName = model.getTeam2().charAt(0);
                holder.team1ShortName.setText(Character.toString(teamAShortName));
                holder.team2ShortName.setText(Character.toString(teamBShortName));
                // Only the literal "IST." is removed. For example, "7:30 PM IST." becomes "7:30 PM
                // " with its trailing space kept.
                String time = model.getTime().replace("IST.", "");
                String matchTopic = model.getTeam1() + " vs " + model.getTeam2();
                holder.matchTitle.setText(matchTopic);
                holder.team1Name.setText(model.getTeam1());
                holder.team2Name.setText(model.getTeam2());
                holder.matchDate.setText(model.getDate());
                holder.matchTime.setText(time);
                // The position is captured at bind time and passed with Constants.CLICK_TYPE_MATCH
                // to the listener given in the constructor.
                holder.matchLayout.setOnClickListener(view -> clickListener.onItemClick(Constants.CLICK_TYPE_MATCH, i));
                break;
            case 1:
                MyMatchesAdapter.AdViewHolder adHolder = (MyMatchesAdapter.AdViewHolder) viewHolder;
                CompletedMatchesModel dataModel = matches.get(i);
                if (!AppUtils.isBlankOrZero(dataModel.getType()) && dataModel.getType().equals("1")) {
                    loadNativeAd(adHolder, Constants.nativeAdSlot, Constants.adTag);

                    // Load the ad once when scrolling stops; allow it again after a fling settles
                    recyclerView.removeOnScrollListener(scrollListener);
                    scrollListener = new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            // A fling passes through SETTLING, which clears adVisible, and then
                            // IDLE, which loads once and sets the flag. A drag that stops without
                            // a fling leaves the flag set, so no second load happens.
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                if (!adVisible) {
                                    loadExitAd(adHolder, Constants.nativeAdSlot, Constants.adTag);
                                    adVisible = true;
                                }
                            } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                                if (adVisible) adVisible = false;
                            }
                        }
                    };
                    recyclerView.addOnScrollListener(scrollListener);
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Inflation uses the activity's context. The default branch makes a match holder for type
        // 121.
        LayoutInflater inflater = LayoutInflater.from(activity);
        switch (viewType) {
            case 0:
                View view = inflater.inflate(R.layout.row_my_matches, parent, false);
                viewHolder = new MyMatchViewHolder(view);
                break;
            case 1:
                View adview = inflater.inflate(R.layout.row_ad_show, parent, false);
                viewHolder = new AdViewHolder(adview);
                break;
            default:
                View views = inflater.inflate(R.layout.row_my_matches, parent, false);
                viewHolder = new MyMatchViewHolder(views);
                break;
        }
        return viewHolder;
    }


    public static class MyMatchViewHolder extends RecyclerView.ViewHolder {
        public TextView matchTitle, team1Name, team2Name, team1ShortName, team2ShortName, matchDate, matchTime;
        public RelativeLayout matchLayout;

        public MyMatchViewHolder(@NonNull View itemView) {
            super(itemView);
            matchTitle = itemView.findViewById(R.id.tvMatchesTeam1);
            team1Name = itemView.findViewById(R.id.tvTeamName1);
            team2Name = itemView.findViewById(R.id.tvTeamName2);
            team1ShortName = itemView.findViewById(R.id.tvTeam1Name);
            team2ShortName = itemView.findViewById(R.id.tvTeam2Name);
            matchDate = itemView.findViewById(R.id.tvDate);
            matchTime = itemView.findViewById(R.id.tvTime);
            matchLayout = itemView.findViewById(R.id.rlMatches);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String tag, int index);
    }

    /**
     * Its child lookups search inside llMainSelection, so the row_ad_show layout must contain that
     * view with the ad container and placeholder frame.
     */
    public static class AdViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout adLayout;
        public FrameLayout adPlaceholder;
        public NativeAdLayout nativeAdLayout;
        public View adContainerParent;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            adLayout = itemView.findViewById(R.id.rlNativeAds);
            adContainerParent = itemView.findViewById(R.id.llMainSelection);
            nativeAdLayout = adContainerParent.findViewById(R.id.nativeAdContainer);
            adPlaceholder = adContainerParent.findViewById(R.id.flPlaceholder);
        }
    }

    /**
     * Fetches the slot's ad configuration and shows an ad in the holder's placeholder frame. On a
     * successful load it calls loadNativeAd for the same holder with Constants.adTag, whatever tag
     * was passed in. Closed and failed results are only logged.
     */
    public final void loadExitAd(MyMatchesAdapter.AdViewHolder holder, int slot, String tag) {
        AdsDataModel model = AdsProvider.getAdsForSlot(slot);
        AdManager.getInstance().showAdInPlaceholder(activity, model.getAccountType(), model.getId(), new AdManager.AdListener() {
            @Override
            public void onAdClosed() {
                Log.e(" Ads Exit Dlg ==>", "Close fb Yes");
            }

            @Override
            public void onAdFailed(String errorMessage) {
                Log.e("Ads Exit Dlg==>", "" + errorMessage);
            }

            @Override
            public void onAdLoaded(String adShowingStatus) {
                Log.e("Ads Exit Dlg==>", "" + adShowingStatus);
                loadNativeAd(holder, slot, Constants.adTag);
            }
        }, slot, holder.adPlaceholder, tag);
    }

    /**
     * Loads a native ad into the holder's NativeAdLayout. The row is made visible only when the ad
     * loads, and hidden when the ad closes or fails, so a failed request leaves no empty ad space.
     */
    public final void loadNativeAd(MyMatchesAdapter.AdViewHolder holder, int slot, String tag) {
        AdsDataModel model = AdsProvider.getAdsForSlot(slot);
        AdManager.getInstance().showNativeAd(activity, model.getAccountType(), slot, new AdManager.AdListener() {
                    @Override
                    public void onAdClosed() {
                        holder.adLayout.setVisibility(View.GONE);
                        holder.adContainerParent.setVisibility(View.GONE);
                        Log.e("Res-meg ==>", "Close fb Yes");
                    }

                    @Override
                    public void onAdFailed(String errorMessage) {
                        holder.adLayout.setVisibility(View.GONE);
                        holder.adContainerParent.setVisibility(View.GONE);
                        Log.e("Display Native Ads==>", "" + errorMessage);
                    }

                    @Override
                    public void onAdLoaded(String adShowingStatus) {
                        Log.e("Display Native Ads==>", "" + adShowingStatus);
                        holder.adLayout.setVisibility(View.VISIBLE);
                        holder.adContainerParent.setVisibility(View.VISIBLE);
                    }
                }, holder.nativeAdLayout,
                holder.adPlaceholder, tag);
    }
}
