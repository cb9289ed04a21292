/*
 * Feeds a RecyclerView of series titles mixed with ad rows, chosen by each
 * CompletedMatchDataModel's type string. "0" items show a title whose click reports the position,
 * and "1" items load a native ad. Binding an ad row swaps in a scroll listener that shows a dialog
 * ad when a fling comes to rest; that dialog ad's completion reloads the native ad into the same
 * holder. The shared scrollListener field is replaced on every ad bind, so only the latest ad
 * row's listener stays registered.
 */
package app.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.valnotor.livecrickettv2022.livehdcricket.R;
import com.valnotor.livecrickettv2022.livehdcricket.common.Constants;
import com.valnotor.livecrickettv2022.livehdcricket.model.AdsDataModel;
import com.valnotor.livecrickettv2022.livehdcricket.model.CompletedMatchDataModel;

import lib.ads.core.AdManager;
import app.ads.AdsProvider;
import app.ads.AppUtils;

import java.util.ArrayList;

public class SeriesNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    /**
     * Read by the scroll listener of the latest bound ad row, so one fling triggers at most one
     * exit ad.
     */
    public boolean scrollAdShown = false;
    /**
     * Holds the current listener so that the next ad-row bind can remove it before adding a new
     * one.
     */
    public RecyclerView.OnScrollListener scrollListener;
    public ArrayList<CompletedMatchDataModel> completedMatchDataModels;
    public SeriesClickListener listener;
    public RecyclerView recyclerView;

    public interface SeriesClickListener {
        /**
         * Receives only the adapter position captured when the row was bound.
         */
        void onItemClick(int position);
    }

    public SeriesNameAdapter(Activity context, ArrayList<CompletedMatchDataModel> objects, SeriesClickListener listener, RecyclerView recyclerView) {
        activity = context;
        this.listener = listener;
        this.recyclerView = recyclerView;
        // The caller's list is kept by reference, not copied.
        completedMatchDataModels = objects;
    }

    @Override
    public int getItemCount() {
        return completedMatchDataModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // "0" maps to the series row and "1" to the ad row.
        if (completedMatchDataModels.get(position).getType().equals("0"))
            return 0;
        else if (completedMatchDataModels.get(position).getType().equals("1"))
            return 1;

        // Any other type gets 121. It is inflated as a series row, and the default branch of
        // onBindViewHolder leaves it unbound.
        return 121;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0:
                SeriesViewHolder view = (SeriesViewHolder) holder;
                view.seriesTitle.setText(completedMatchDataModels.get(position).getTitle());
                // The lambda captures the position from this bind, so it reports that index even
                // if items move without a rebind.
                view.seriesLayout.setOnClickListener(view1 -> listener.onItemClick(position));
                break;

            case 1:
                final AdViewHolder adViewHolder = (AdViewHolder) holder;
                final CompletedMatchDataModel dataModel = completedMatchDataModels.get(position);
                // Repeats the "1" test that selected this case, together with
                // AppUtils.isBlankOrZero, before starting any ad work.
                if (!AppUtils.isBlankOrZero(dataModel.getType()) && dataModel.getType().equals("1")) {
                    showNativeAd(adViewHolder, Constants.LIST_AD_ID, Constants.AD_TYPE);
                    // Each bind of an ad row replaces the listener of the previous bind.
                    recyclerView.removeOnScrollListener(scrollListener);
                    // A fling goes DRAGGING, SETTLING, IDLE. SETTLING clears the flag, and IDLE
                    // then shows one dialog ad and sets it again. A plain drag that ends in IDLE
                    // with no SETTLING shows nothing while the flag is set. The first IDLE on a
                    // new adapter shows one, because the flag starts false.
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
                                    // The dialog ad and its follow-up native ad both target the
                                    // holder captured at this bind.
                                    triggerExitAd(SeriesNameAdapter.this, adViewHolder, Constants.LIST_AD_ID, Constants.AD_TYPE);

                                    scrollAdShown = true;
                                }
                            }
                        }
                    };
                    recyclerView.addOnScrollListener(scrollListener);
                }
                break;

            default:
                break;
        }
    }


    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);

        switch (viewType) {
            case 0:
                return new SeriesViewHolder(inflater.inflate(R.layout.row_series_name_list, parent, false));

            case 1:
                return new AdViewHolder(inflater.inflate(R.layout.row_ad_show, parent, false));

            // Unknown view types such as 121 are inflated with the series layout.
            default:
                return new SeriesViewHolder(inflater.inflate(R.layout.row_series_name_list, parent, false));
        }
    }

    public static class SeriesViewHolder extends RecyclerView.ViewHolder {
        public TextView seriesTitle;
        public LinearLayout seriesLayout;

        public SeriesViewHolder(View view) {
            super(view);
            seriesTitle = view.findViewById(R.id.tvTitle);
            seriesLayout = view.findViewById(R.id.llSeriesName);
        }
    }

    public static class AdViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout adLayout;
        public FrameLayout placeholder;
        public View mainSelection;
        public NativeAdLayout nativeAdView;

        public AdViewHolder(View view) {
            super(view);
            adLayout = view.findViewById(R.id.rlNativeAds);
            mainSelection = view.findViewById(R.id.llMainSelection);
            // Both views are looked up inside llMainSelection, so row_ad_show must nest them
            // there.
            nativeAdView = mainSelection.findViewById(R.id.nativeAdContainer);
            placeholder = mainSelection.findViewById(R.id.flPlaceholder);
        }
    }


    /**
     * Static forwarder that the dialog ad's listener uses to reach showNativeAd.
     */
    public static void triggerNativeAd(SeriesNameAdapter seriesNameAdapter, AdViewHolder holder, int adsID, String socialType) {
        seriesNameAdapter.showNativeAd(holder, adsID, socialType);
    }

    //show native ad
    public final void showNativeAd(AdViewHolder holder, int adsID, String socialType) {
        // Takes only the account type from the slot's model; the slot number is passed on as the
        // ad id.
        final AdsDataModel adsDataModel = AdsProvider.getAdsForSlot(adsID);

        AdManager.getInstance().showNativeAd(activity,
                adsDataModel.getAccountType(),
                adsID,
                new AdManager.AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Close and failure both set the row to GONE, so an unfilled ad leaves no
                        // gap.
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
                        // The row becomes visible only after a completed load.
                        holder.adLayout.setVisibility(View.VISIBLE);
                        holder.mainSelection.setVisibility(View.VISIBLE);
                    }
                },
                holder.nativeAdView, holder.placeholder, socialType
        );
    }

    public static void triggerExitAd(SeriesNameAdapter adapter, AdViewHolder holder, int adsId, String adsType) {
        adapter.showExitAd(holder, adsId, adsType);
    }

    //show exit dialog ad and afterwards show the native ad
    public final void showExitAd(AdViewHolder holder, int id, String socialType) {
        // Passes the model's id and the slot number to showDialogAd.
        final AdsDataModel adsDataModel = AdsProvider.getAdsForSlot(id);

        AdManager.getInstance().showDialogAd(activity, adsDataModel.getAccountType(),
                adsDataModel.getId(),
                new AdManager.AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Closing or failing only logs, so no native reload follows.
                        Log.e(" Ads Exit Dlg ==>", "Close fb Yes");
                    }

                    @Override
                    public void onAdFailed(String adsResultMessage) {
                        Log.e("Ads Exit Dlg==>", "" + adsResultMessage);
                    }

                    @Override
                    public void onAdCompleted(String adsResultMessage) {
                        Log.e("Ads Exit Dlg==>", "" + adsResultMessage);
                        // A completed dialog ad reloads the native ad with Constants.AD_TYPE,
                        // whatever socialType was passed in.
                        triggerNativeAd(SeriesNameAdapter.this, holder, id, Constants.AD_TYPE);
                    }
                },
                id, holder.placeholder, socialType);
    }
}
