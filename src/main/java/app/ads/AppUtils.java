package app.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.webkit.URLUtil;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotor.livecrickettv2022.livehdcricket.R;
import com.valnotor.livecrickettv2022.livehdcricket.common.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Checks, dialogs and the click and back counters that the screens share.
 */
public class AppUtils {

    public static final String KEY_CLICK_COUNTER = "click_counter";
    public static final String KEY_BACK_COUNTER = "back_counter";

    /**
     * True for null, empty, blank or the text "null".
     */
    public static boolean isBlank(String value) {
        // Case and surrounding spaces are ignored, so " NULL " counts as blank too.
        return value == null || value.trim().isEmpty() || value.trim().equalsIgnoreCase("null");
    }

    public static boolean isBlankOrZero(String value) {
        // Only a bare "0" after trimming counts; "00" or "0.0" do not.
        return isBlank(value) || value.trim().equals("0");
    }

    public static boolean isValidUrl(String url) {
        return URLUtil.isNetworkUrl(url) && !isBlank(Uri.parse(url).getHost());
    }

    /**
     * Reformats a date from one pattern to another; a value that does not parse comes back as it
     * was.
     */
    public static String formatDate(String from, String to, String value) {
        try {
            // English month names are used whatever the device locale. With the Constants
            // patterns, "2022-01-05 14:30:00" becomes "05 Jan 2022, 02:30 PM".
            return new SimpleDateFormat(to, Locale.ENGLISH).format(new SimpleDateFormat(from, Locale.ENGLISH).parse(value));
        } catch (ParseException | NullPointerException e) {
            // A null value ends up here too and comes back as null.
            return value;
        }
    }

    public static void setupRecyclerView(Activity activity, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
    }

    /**
     * Whether a network is connected; without one, the alert is shown when asked for, and its OK
     * closes the screen when finishOnOk is set.
     */
    public static boolean isNetworkAvailable(Activity activity, boolean showAlert, boolean finishOnOk) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without an active network getActiveNetworkInfo gives null, so this reads as not
        // connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        if (!connected && showAlert) {
            showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.no_internet_connection), finishOnOk);
        }
        return connected;
    }

    public static void showAlert(Activity activity, String title, String message, boolean finishOnOk) {
        // Not cancelable, so back or a tap outside cannot close it; OK is the only way out, and
        // finishOnOk always runs.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    if (finishOnOk) {
                        activity.finish();
                    }
                })
                .show();
    }

    /**
     * One more on each click, starting again after the stored ad click count, so every c-th click
     * equals it.
     */
    public static Long incrementAdCount(Activity activity) {
        return increment(KEY_CLICK_COUNTER);
    }

    /**
     * The same rule for back presses, with a counter of their own.
     */
    public static Long incrementBackAdCount(Activity activity) {
        return increment(KEY_BACK_COUNTER);
    }

    public static Long increment(String key) {
        // Worked example with c = 3: the stored count goes 0→1, 1→2, 2→3, then 3 is at least 3, so
        // it restarts and gives 1. With c unset or 0, every call gives 1.
        long count = AppPrefs.getLong(key);
        // The limit is read on every call, so a new c applies from the next click, and a count
        // above a lowered c restarts at once.
        if (count >= AppPrefs.getLong(Constants.PREF_AD_CLICK_COUNT)) {
            count = 0;
        }
        count++;
        AppPrefs.putLong(key, count);
        return count;
    }
}
