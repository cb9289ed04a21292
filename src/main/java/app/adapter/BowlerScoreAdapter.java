/*
 * Binds each LivePastBowlerModel in the list to a row_bowler_score row, copying the short name and
 * the overs, maidens, runs, wickets and economy attributes into text views cached by
 * BowlerViewHolder. Every row is bound the same way and none is hidden, so a recycled holder needs
 * no visibility reset. The list is held by reference, so changes to it need a RecyclerView notify
 * call before they are drawn.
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

public class BowlerScoreAdapter extends RecyclerView.Adapter<BowlerScoreAdapter.BowlerViewHolder> {
    public Activity activity;
    public ArrayList<LivePastBowlerModel> bowlers;

    public BowlerScoreAdapter(Activity activity, ArrayList<LivePastBowlerModel> arrayList) {
        this.activity = activity;
        this.bowlers = arrayList;
    }

    @Override
    public int getItemCount() {
        // The item count follows the list passed to the constructor, so a null list throws here.
        return bowlers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final BowlerViewHolder holder, int i) {
        // Each text view is overwritten on every bind, so nothing from the holder's previous row
        // stays visible.
        LivePastBowlerModel model = bowlers.get(i);
        holder.bowlerName.setText(model.getShortName());
        holder.overs.setText(model.getAttributes().getOvers());
        holder.maidens.setText(model.getAttributes().getMaiden());
        holder.runs.setText(model.getAttributes().getRuns());
        holder.wickets.setText(model.getAttributes().getWickets());
        holder.economy.setText(model.getAttributes().getEcon());
    }

    @NonNull
    @Override
    public BowlerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_bowler_score, viewGroup, false);
        return new BowlerViewHolder(view);
    }

    /**
     * Child views are found once per inflated row. Binding then only sets text on the cached
     * views.
     */
    public static class BowlerViewHolder extends RecyclerView.ViewHolder {

        public TextView bowlerName, overs, maidens, runs, wickets, economy;
        public LinearLayout bowlerLayout;

        public BowlerViewHolder(@NonNull View itemView) {
            super(itemView);
            bowlerName = itemView.findViewById(R.id.tvBowlerName);
            overs = itemView.findViewById(R.id.tvOversBowler);
            maidens = itemView.findViewById(R.id.tvMaidensBowler);
            runs = itemView.findViewById(R.id.tvRunBowler);
            wickets = itemView.findViewById(R.id.tvWicketBowler);
            economy = itemView.findViewById(R.id.tvEcoRateBowler);
            bowlerLayout = itemView.findViewById(R.id.llBowler);
        }
    }

}
