/*
 * Shows a plain list of team member names, one name per row_team_member_namelist row. Each bind
 * sets the row's single text view from the string at that position in the list, which the adapter
 * holds by reference.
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

import java.util.ArrayList;

public class TeamMemberAdapter extends RecyclerView.Adapter<TeamMemberAdapter.MemberViewHolder> {

    public Activity activity;
    public ArrayList<String> memberNames;

    public TeamMemberAdapter(Activity activity, ArrayList<String> arrayList){
        this.activity = activity;
        this.memberNames = arrayList;
    }

    @Override
    public int getItemCount() {
        // The count tracks the list passed to the constructor, so names added to it appear only
        // after RecyclerView is notified.
        return memberNames.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TeamMemberAdapter.MemberViewHolder holder, final int i) {
        holder.nameText.setText(memberNames.get(i));
    }

    @NonNull
    @Override
    public TeamMemberAdapter.MemberViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_team_member_namelist, viewGroup, false);
        return new TeamMemberAdapter.MemberViewHolder(view);
    }

    /**
     * Caches the name view and divider once per inflated row, so later binds only set text.
     */
    public static class MemberViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public View divider;


        public MemberViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tvTeamPlayerName1);
            divider = itemView.findViewById(R.id.viewTeam1);
        }
    }
}
