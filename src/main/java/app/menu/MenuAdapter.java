/*
 * Binds a list of MenuItem entries to rows inflated from R.layout.menu_item in a RecyclerView;
 * MenuPopup creates it over its own item list. Each row shows the item's title with its icon to
 * the left of the text, and a click anywhere on the row goes to that item's listener. The adapter
 * keeps the caller's list reference rather than a copy.
 */
package app.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotor.livecrickettv2022.livehdcricket.R;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

    /**
     * Holds the list passed to the constructor, so the caller's changes to it are visible to
     * getItemCount and binding.
     */
    public final List<MenuItem> items;
    public final Context context;


    public MenuAdapter(Context context, List<MenuItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        // The listener goes on the row root, not the TextView, so the whole row is clickable. A
        // null listener leaves the row with no click handler.
        holder.rootView.setOnClickListener(items.get(position).getClickListener());
        holder.titleView.setText(items.get(position).getTitle());
        // Puts the drawable in the left slot only, and null clears the other three. The
        // intrinsic-bounds call sizes the icon from the drawable itself, and iconRes is resolved
        // against the adapter's context.
        holder.titleView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this.context, items.get(position).getIconRes()), null, null, null);
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item, parent, false));
    }


    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final View rootView;

        public MenuViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // The title view is looked up once per holder, so onBindViewHolder does not search the
            // row on every bind.
            titleView = itemView.findViewById(R.id.menuTextView);
        }
    }
}
