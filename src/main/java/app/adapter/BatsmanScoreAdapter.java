/*
 * Binds a list of LivePastBowlerModel entries to batting scorecard rows, one entry per row.
 * onCreateViewHolder inflates row_bastmen_score and BatsmanViewHolder caches its child views;
 * onBindViewHolder fills them from the entry's short name, description and attributes, then
 * decides whether the row and its divider are shown. The adapter holds a reference to the list it
 * was given, so later changes to that list appear only after RecyclerView is notified.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotor.livecrickettv2022.livehdcricket.R;
import com.valnotor.livecrickettv2022.livehdcricket.model.LivePastBowlerModel;

import java.util.ArrayList;

public class BatsmanScoreAdapter extends RecyclerView.Adapter<BatsmanScoreAdapter.BatsmanViewHolder> {
    public Activity activity;
    /**
     * Rows are read from this list by position, and its size is the item count, so it must not be
     * null.
     */
    public ArrayList<LivePastBowlerModel> batsmen;

    public BatsmanScoreAdapter(Activity activity, ArrayList<LivePastBowlerModel> batsmen) {
        this.activity = activity;
        this.batsmen = batsmen;
    }

    @Override
    public int getItemCount() {
        return batsmen.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final BatsmanViewHolder holder, int i) {
        // Every attribute read goes through model.getAttributes(), so each entry needs non-null
        // attributes or binding throws.
        LivePastBowlerModel model = batsmen.get(i);
        holder.batsmanName.setText(model.getShortName());
        holder.runs.setText(model.getAttributes().getRuns());
        holder.balls.setText(model.getAttributes().getBalls());
        holder.fours.setText(model.getAttributes().getFours());
        holder.sixes.setText(model.getAttributes().getSixes());
        holder.strikeRate.setText(model.getAttributes().getStrikeRate());
        // The entry's description fills the tvBowlerCatcher view. It is written before the
        // visibility check, so a hidden row still holds current text if it is shown later.
        holder.bowlerCatcher.setText(model.getDescription());

        // A row whose strike rate reads "0.0" and whose four counts are all present is hidden.
        // getStrikeRate() must not be null here, or equalsIgnoreCase throws. Any other row is
        // shown again, since its holder may have been hidden for an earlier row.
        if (model.getAttributes().getStrikeRate().equalsIgnoreCase("0.0") && model.getAttributes().getRuns() != null && model.getAttributes().getBalls() != null &&
                model.getAttributes().getFours() != null && model.getAttributes().getSixes() != null) {
            // The divider is hidden with the row so that a hidden entry leaves no stray separator
            // line in the list.
            holder.batsmanLayout.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.batsmanLayout.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public BatsmanViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_bastmen_score, viewGroup, false);
        return new BatsmanViewHolder(view);
    }

    /**
     * Each child view is looked up once when the row is inflated, so binding a recycled row needs
     * no further findViewById calls.
     */
    public static class BatsmanViewHolder extends RecyclerView.ViewHolder {

        public TextView batsmanName, strikeRate, runs, balls, fours, sixes, bowlerCatcher;
        public LinearLayout batsmanLayout;
        public View divider;

        public BatsmanViewHolder(@NonNull View itemView) {
            super(itemView);
            batsmanName = itemView.findViewById(R.id.tvBatsmanName);

            runs = itemView.findViewById(R.id.tvRunsBatsman);
            balls = itemView.findViewById(R.id.tvBallsBatsman);
            fours = itemView.findViewById(R.id.tv4sBatsman);
            sixes = itemView.findViewById(R.id.tv6sBatsman);
            strikeRate = itemView.findViewById(R.id.tvStrikeRateBatsman);
            batsmanLayout = itemView.findViewById(R.id.llBatsMen);
            bowlerCatcher = itemView.findViewById(R.id.tvBowlerCatcher);
            divider = itemView.findViewById(R.id.viewLine);
        }
    }
}
