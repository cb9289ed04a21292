/*
 * Shows a list of MenuItem rows in a PopupWindow dropped below an anchor view. The item list
 * starts empty and is public, so callers fill it before showMenu. Each showMenu call inflates
 * R.layout.player_menu again and builds a new RecyclerView, adapter and popup over that same list.
 * Because the adapter reads the list directly, the popup reflects whatever the list holds at show
 * time.
 */
package app.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotor.livecrickettv2022.livehdcricket.R;

import java.util.ArrayList;
import java.util.List;

public class MenuPopup {

    public final Context context;
    public final List<MenuItem> items;
    /**
     * Holds the popup from the most recent showMenu call and stays null until the first call.
     */
    public PopupWindow popupWindow;

    public MenuPopup(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public final PopupWindow createPopupWindow() {
        // getSystemService can return null, which is why the else branch exists: without a layout
        // inflater the popup cannot be built, and a RuntimeException is thrown.
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            // Inflates with a null root, because the PopupWindow, not a parent view, supplies the
            // window this layout lives in.
            View inflatedLayout = inflater.inflate(R.layout.player_menu, null);
            RecyclerView recyclerView = inflatedLayout.findViewById(R.id.recycler_view);
            setupRecyclerView(recyclerView);

            // This local, not the field, is returned; the field is assigned only by showMenu.
            final PopupWindow popupWindow = new PopupWindow(inflatedLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // A focusable popup takes focus from its window, so it receives key events while it is
            // shown.
            popupWindow.setFocusable(true);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            // Sets the same view already passed to the constructor.
            popupWindow.setContentView(inflatedLayout);

            return popupWindow;
        } else {
            throw new RuntimeException("can't access LAYOUT_INFLATER_SERVICE");
        }
    }


    public int getItemCount() {
        return items.size();
    }


    public final void setupRecyclerView(RecyclerView view) {

        // Tells RecyclerView that adapter changes do not change its own size.
        view.setHasFixedSize(true);
        view.setLayoutManager(new LinearLayoutManager(this.context));
        // The adapter shares this.items rather than a copy.
        MenuAdapter adapter = new MenuAdapter(this.context, this.items);

        // Each call adds a new divider decoration, which is why every popup build starts from a
        // freshly inflated RecyclerView.
        view.addItemDecoration(new MenuDividerDecoration(this.context));
        view.setAdapter(adapter);
    }


    public void showMenu(View anchor) {
        // Replaces any earlier popup reference without dismissing it.
        this.popupWindow = createPopupWindow();
        // The vertical offset is -(dimension * 4). Example: if R.dimen._minus8sdp resolves to 10
        // px, the offset is -40, so the popup sits 40 px higher than a plain drop-down.
        this.popupWindow.showAsDropDown(anchor, 0, -(this
                .context
                .getResources()
                .getDimensionPixelSize(R.dimen._minus8sdp) * 4));
    }
}
