/*
 * Draws R.drawable.bg_divider as a horizontal line under each row that the RecyclerView currently
 * has attached. It spans the parent's width minus its left and right padding and starts just below
 * the child's bottom margin. Its height is the drawable's intrinsic height, and this class adds no
 * item offsets, so the line is drawn over whatever lies under the row.
 */
package app.menu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotor.livecrickettv2022.livehdcricket.R;

public class MenuDividerDecoration extends RecyclerView.ItemDecoration {
    public Drawable divider;

    public MenuDividerDecoration(Context context) {
         // The drawable is loaded once and then has its bounds reset for each child in onDraw.
         divider = ContextCompat.getDrawable(context, R.drawable.bg_divider);
    }

    // Draws the divider right below each child, inside the parent's horizontal padding.
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        // Example: a 400 px wide parent with 16 px padding on each side gives a span from 16 to
        // 384.
        int right = parent.getWidth() - parent.getPaddingRight();

        // Only attached children are counted, so rows that have scrolled off screen get no
        // divider.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Example: a child with bottom 120, bottomMargin 4 and a drawable of intrinsic height
            // 2 gets a divider from 124 to 126. The cast assumes that the children use
            // RecyclerView.LayoutParams.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }

    }
}
