/*
 * Shows a list of live matches mixed with native ad rows in one RecyclerView. Each entry's type
 * string picks its view type: "0" gives a match row with team flags, names, a blinking live
 * marker, a formatted start date and a click callback, and "1" gives an ad row. Binding an ad row
 * starts a native ad load and replaces the single scroll listener shared on the RecyclerView. That
 * listener loads a placeholder ad when scrolling settles, and a successful load triggers another
 * native ad load for the same holder. The adVisible flag and scrollListener field carry this state
 * between binds and scroll events.
 */
package app.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import adlib.AdManager;
import app.ads.AdsProvider;
import app.ads.AppUtils;

import com.facebook.ads.NativeAdLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valnotor.livecrickettv2022.livehdcricket.R;
import com.valnotor.livecrickettv2022.livehdcricket.common.Constants;
import com.valnotor.livecrickettv2022.livehdcricket.model.AdsDataModel;
import com.valnotor.livecrickettv2022.livehdcricket.model.CompletedMatchesModel;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class LiveMatchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public ArrayList<CompletedMatchesModel> matches;
    public String formattedDate;
    public OnItemClickListener clickListener;
    /**
     * Shared by every ad row's listener. It is set after a placeholder ad load starts and is
     * cleared when a fling begins settling.
     */
    public boolean adVisible = false;
    /**
     * At most one listener from this adapter is attached at a time, because each ad-row bind
     * removes the previous one before adding its own.
     */
    public RecyclerView.OnScrollListener scrollListener;
    public RecyclerView recyclerView;

    public LiveMatchesAdapter(Activity activity, ArrayList<CompletedMatchesModel> modelArrayList, OnItemClickListener onItemClickListener, RecyclerView recyclerView) {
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
        // Type "0" maps to view type 0, a match row, and "1" maps to 1, an ad row. Any other
        // string maps to 121, which onCreateViewHolder inflates as a match row but
        // onBindViewHolder has no case for.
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
            case 0: {
                MatchViewHolder holder = (MatchViewHolder) viewHolder;

                CompletedMatchesModel model = matches.get(i);
                // Converts the server start time into display form. The result is kept in a field
                // that each match bind overwrites, so it always holds the date of the row bound
                // last.
                formattedDate = AppUtils.formatDate(Constants.serverDateFormat, Constants.displayDateFormat, model.getStartTime());
                // Sets the blink animation anew on every bind, so a recycled row also gets the
                // animation.
                holder.liveSymbol.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.blink));
                // The drawable passed first is the placeholder for each team flag.
                Glide.with(activity).asBitmap().placeholder(R.drawable.ic_india).load(model.getT1Flag()).into(holder.team1Flag);
                Glide.with(activity).asBitmap().placeholder(R.drawable.ic_denmark).load(model.getT2Falg()).into(holder.team2Flag);

                String title = model.getT1ShortName() + " vs " + model.getT2ShortName();
                holder.matchTitle.setText(title);
                holder.team1Name.setText(model.getT1ShortName());
                holder.team2Name.setText(model.getT2ShortName());
                holder.matchDate.setText(formattedDate);
                // The lambda captures i as it was at bind time, so the index reported is the
                // position the row had when last bound.
                holder.matchLayout.setOnClickListener(view -> clickListener.onItemClick(Constants.liveMatchesTag, i));
                break;
            }

            case 1: {
                AdViewHolder adHolder = (AdViewHolder) viewHolder;
                CompletedMatchesModel dataModel = matches.get(i);
                // getItemViewType already sent only type "1" here, so this check passes for every
                // row that reaches it.
                if (!AppUtils.isBlankOrZero(dataModel.getType()) && dataModel.getType().equals("1")) {
                    loadNativeAd(adHolder, Constants.nativeAdSlot, Constants.adTag);

                    // Load the ad once when scrolling stops; allow it again after a fling settles
                    recyclerView.removeOnScrollListener(scrollListener);
                    scrollListener = new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            // Example: a fling goes through SETTLING, which clears adVisible, and
                            // then IDLE, which loads the ad once and sets the flag. A slow drag
                            // goes straight to IDLE, so it loads nothing while the flag is still
                            // set.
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
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(activity);
        switch (viewType) {
            case 0: {
                View view = inflater.inflate(R.layout.row_live_matches, parent, false);
                viewHolder = new MatchViewHolder(view);
                break;
            }

            case 1: {
                View view = inflater.inflate(R.layout.row_ad_show, parent, false);
                viewHolder = new AdViewHolder(view);
                break;
            }
            default: {
                View view = inflater.inflate(R.layout.row_live_matches, parent, false);
                viewHolder = new MatchViewHolder(view);
                break;
            }
        }
        return viewHolder;
    }

    public static class MatchViewHolder extends RecyclerView.ViewHolder {
        public TextView matchTitle, team1Name, team2Name, matchDate;
        public RelativeLayout matchLayout;
        public RoundedImageView team1Flag, team2Flag;
        public LinearLayout liveSymbol;

        public MatchViewHolder(@NonNull View itemView) {
            super(itemView);
            matchTitle = itemView.findViewById(R.id.tvMatchesTeam1);
            team1Name = itemView.findViewById(R.id.tvTeamName1);
            team2Name = itemView.findViewById(R.id.tvTeamName2);
            matchDate = itemView.findViewById(R.id.tvDate);
            matchLayout = itemView.findViewById(R.id.rlMatches);
            team1Flag = itemView.findViewById(R.id.ivFlagImg1);
            team2Flag = itemView.findViewById(R.id.ivFlagImg2);
            liveSymbol = itemView.findViewById(R.id.llLiveMatchSymbol);
        }
    }


    public static class AdViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout adLayout;
        public FrameLayout adPlaceholder;
        public NativeAdLayout nativeAdLayout;
        public View adContainerParent;

        /**
         * nativeAdLayout and adPlaceholder are looked up inside llMainSelection, so that view must
         * exist in row_ad_show. Otherwise these lookups throw.
         */
        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            adLayout = itemView.findViewById(R.id.rlNativeAds);
            adContainerParent = itemView.findViewById(R.id.llMainSelection);
            nativeAdLayout = adContainerParent.findViewById(R.id.nativeAdContainer);
            adPlaceholder = adContainerParent.findViewById(R.id.flPlaceholder);
        }
    }

    /**
     * Looks up the ad configuration for the slot and asks AdManager to show an ad inside the
     * holder's placeholder frame. Only a successful load changes anything on screen: it starts a
     * fresh native ad load for the same holder, always using Constants.adTag rather than the tag
     * passed in. Closed and failed results are only logged.
     */
    public final void loadExitAd(AdViewHolder holder, int slot, String tag) {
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
     * Requests a native ad for the slot into the holder's NativeAdLayout, with adPlaceholder also
     * passed in. The callbacks drive the row's visibility: the ad layout and its container become
     * visible on load and gone on close or failure, so a failed request collapses the row.
     */
    public final void loadNativeAd(AdViewHolder holder, int slot, String tag) {
        AdsDataModel model = AdsProvider.getAdsForSlot(slot);
        AdManager.getInstance().showNativeAd(activity, model.getAccountType(), slot, new AdManager.AdListener() {
                    @Override
                    public void onAdClosed() {
                        holder.adLayout.setVisibility(View.GONE);
                        holder.adContainerParent.setVisibility(View.GONE);
                        Log.e("Resmeg ==>", "Close fb Yes");
                    }

                    @Override
                    public void onAdFailed(String errorMessage) {
                        holder.adLayout.setVisibility(View.GONE);
                        holder.adContainerParent.setVisibility(View.GONE);
                        Log.e("Display Nativ Ads==>", "" + errorMessage);
                    }

                    @Override
                    public void onAdLoaded(String adShowingStatus) {
                        Log.e("Display Nativ Ads==>", "" + adShowingStatus);
                        holder.adLayout.setVisibility(View.VISIBLE);
                        holder.adContainerParent.setVisibility(View.VISIBLE);
                    }
                }, holder.nativeAdLayout,
                holder.adPlaceholder, tag);
    }

    /**
     * Implemented by the screen that owns the list. It receives Constants.liveMatchesTag and the
     * tapped row's position.
     */
    public interface OnItemClickListener {
        void onItemClick(String tag, int index);
    }
}
