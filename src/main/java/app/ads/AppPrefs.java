/*
 * Wraps one private SharedPreferences file, "app_prefs": counters go in as ints or longs, and two
 * objects go in as Gson JSON strings under KEY_SPLASH_AD and KEY_PREDICTION. Each call looks the
 * file up again through the application instance, so the application must exist before any method
 * runs. Writes use apply(), which updates the values in memory at once and writes them to disk in
 * the background.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.valnotor.livecrickettv2022.livehdcricket.LiveCricketTVHDApplication;
import com.valnotor.livecrickettv2022.livehdcricket.model.AdvertiseNewModel;
import com.valnotor.livecrickettv2022.livehdcricket.model.CompletedMatchesModel;

/**
 * The application's preferences: the counters, the remote ad config and the chosen upcoming match
 * (both kept as Gson JSON).
 */
public class AppPrefs {

    public static final String KEY_SPLASH_AD = "splash_ad";
    public static final String KEY_PREDICTION = "prediction";

    public static SharedPreferences prefs() {
        return LiveCricketTVHDApplication.getInstance().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    /**
     * A key that was never written reads as 0, so a new counter starts from zero.
     */
    public static long getLong(String key) {
        return prefs().getLong(key, 0L);
    }

    /**
     * A missing key gives an empty string, not null.
     */
    public static String getString(String key) {
        return prefs().getString(key, "");
    }

    public static void saveSplashAd(AdvertiseNewModel model) {
        prefs().edit().putString(KEY_SPLASH_AD, new Gson().toJson(model)).apply();
    }

    /**
     * The saved ad config, or null before the splash screen has saved one.
     */
    public static AdvertiseNewModel getSplashAd() {
        // A missing key passes null to Gson, and fromJson returns null for null input; that is
        // where the null comes from.
        return new Gson().fromJson(prefs().getString(KEY_SPLASH_AD, null), AdvertiseNewModel.class);
    }

    public static void savePrediction(CompletedMatchesModel match) {
        prefs().edit().putString(KEY_PREDICTION, new Gson().toJson(match)).apply();
    }

    /**
     * Reads null in the same way when no match has been saved.
     */
    public static CompletedMatchesModel getPrediction() {
        return new Gson().fromJson(prefs().getString(KEY_PREDICTION, null), CompletedMatchesModel.class);
    }
}
