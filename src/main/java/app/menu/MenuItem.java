/*
 * Holds the title, icon resource and click listener for one menu row. Equality and hashing use the
 * title and icon only, so two items that differ only in their listener compare equal. A null title
 * makes equals and hashCode throw NullPointerException.
 */
package app.menu;

import android.view.View;

public class MenuItem {
    public String title;
    public int iconRes;
    public View.OnClickListener clickListener;


    public int getIconRes() {
        return iconRes;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means a subclass instance never equals a MenuItem.
        if (o == null || MenuItem.class != o.getClass()) return false;
        MenuItem menuItem = (MenuItem) o;
        // The listener is left out of the comparison, which matches hashCode.
        return iconRes == menuItem.iconRes && title.equals(menuItem.title);

    }

    @Override
    public int hashCode() {
        int result = title.hashCode();
        // Example: a title hash of 10 and iconRes 3 give 31 * 10 + 3 = 313.
        result = 31 * result + iconRes;
        return result;
    }

}
