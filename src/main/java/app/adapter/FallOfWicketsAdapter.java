/*
 * Shows one row per LivePastBowlerModel with the player's name, a "runs - order" score and the
 * over-ball text. Rows have a single view type, and each holder looks up its three text views
 * once. Binding only reads the list, so the caller must notify the adapter after changing it.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotor.livecrickettv2022.livehdcricket.R;
import com.valnotor.livecrickettv2022.livehdcricket.model.LivePastBowlerModel;

import java.util.ArrayList;

public class FallOfWicketsAdapter extends RecyclerView.Adapter<FallOfWicketsAdapter.FallOfWicketsViewHolder> {
    public Activity activity;
    /**
     * Stored by reference, so getItemCount and onBindViewHolder see the caller's later changes.
     */
    public ArrayList<LivePastBowlerModel> bowlers;

    public FallOfWicketsAdapter(Activity context, ArrayList<LivePastBowlerModel> objects) {
        this.activity = context;
        this.bowlers = objects;
    }

    @Override
    public int getItemCount() {
        return bowlers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FallOfWicketsViewHolder holder, int position) {
        LivePastBowlerModel currentBowler = bowlers.get(position);

        holder.nameText.setText(currentBowler.getPlayer().getName());
        // String concatenation joins the two values, e.g. runs 45 and order 3 give "45 - 3".
        holder.scoreText.setText(currentBowler.getRuns() + " - " + currentBowler.getOrder());
        holder.overText.setText(currentBowler.getOverBall());
    }

    @Override
    @NonNull
    public FallOfWicketsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context instead of the stored activity.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_falls_of_wickets, parent, false);
        return new FallOfWicketsViewHolder(view);
    }

    public static class FallOfWicketsViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, scoreText, overText;

        public FallOfWicketsViewHolder(@NonNull View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.tvFallOfWicketsName);
            scoreText = itemView.findViewById(R.id.tvFallOfWicketsScore);
            overText = itemView.findViewById(R.id.tvFallOfWicketsOver);
        }
    }
}
