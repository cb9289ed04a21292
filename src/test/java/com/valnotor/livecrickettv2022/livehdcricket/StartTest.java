/*
 * Tests for the Application's start-up and for SplashActivity. Before launching, the tests edit
 * the shared `data` JSON to change what the splash fetch receives. They use `await` to wait for
 * the background fetch to finish, and advance the main looper by `splashDelay` to trigger the
 * splash's delayed navigation. Each test then checks saved prefs, ad links, alerts, interstitial
 * counts and the next activity started.
 */
package com.valnotor.livecrickettv2022.livehdcricket;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.evernote.android.job.JobManager;
import com.google.gson.JsonNull;
import com.onesignal.OneSignal;
import com.valnotor.livecrickettv2022.livehdcricket.activity.MainActivity;
import com.valnotor.livecrickettv2022.livehdcricket.activity.SelectedScreenActivity;
import com.valnotor.livecrickettv2022.livehdcricket.activity.SplashActivity;
import com.valnotor.livecrickettv2022.livehdcricket.common.Constants;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import adsdk.NoFillNetwork;
import adsdk.links.AdLinks;
import app.ads.AppPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 1 and 2: the Application's start and the splash screen.
 */
public class StartTest extends AppTestSupport {

    @Test
    public void applicationStartsJobsAndPushAndATappedNotificationOpensSplash() {
        // Robolectric creates the Application before the test body runs, so these checks see what
        // its start-up registered.
        assertNotNull(JobManager.instance());
        assertNotNull(OneSignal.notificationOpenedHandler);
        // The tap on a push notification is simulated by calling the registered opened-handler
        // directly.
        OneSignal.notificationOpenedHandler.notificationOpened(
                new OneSignal.OSNotificationOpenedResult(new OneSignal.OSNotification("Match starts")));
        Intent next = nextStarted();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // The start comes from outside an Activity, and Android requires FLAG_ACTIVITY_NEW_TASK
        // for that, so the flag must be present.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void splashSavesConfigSetsLinksAndOpensHomeAfterTheAd() {
        SplashActivity splash = launch(SplashActivity.class);
        // The splash ad settings are saved only once the config fetch has succeeded, so their
        // presence marks the fetch as finished.
        await(() -> AppPrefs.getSplashAd() != null);
        assertEquals(3L, AppPrefs.getLong(Constants.PREF_AD_CLICK_COUNT));
        // The stream link is the server's base URL plus "pages/stream.html", so it points at the
        // running test server.
        assertEquals(server.baseUrl() + "pages/stream.html", AdLinks.firstUrl);
        // Nothing has opened yet, because the move to the next screen is posted with
        // `splashDelay`.
        assertNull(nextStarted());
        // Advancing the main looper by exactly `splashDelay` runs the delayed navigation: one
        // interstitial show, then MainActivity opens and the splash finishes.
        ShadowLooper.idleMainLooper(SplashActivity.splashDelay, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(1, NoFillNetwork.fullScreenShows);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOpensChoiceScreenWhenStartIsOff() {
        // Turning both config flags off sends the splash to the choice screen instead of home,
        // with no interstitial shown (count 0).
        data.getAsJsonObject("config").addProperty("start", false);
        data.getAsJsonObject("config").addProperty("splash", false);
        launch(SplashActivity.class);
        await(() -> AppPrefs.getSplashAd() != null);
        ShadowLooper.idleMainLooper(SplashActivity.splashDelay, TimeUnit.MILLISECONDS);
        assertEquals(SelectedScreenActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(0, NoFillNetwork.fullScreenShows);
    }

    @Test
    public void failedFetchAndEmptyBodyShowAnAlertThatClosesTheScreen() {
        // The two cases are a config key that is missing and a config that is present but JSON
        // null. Both must end in the same alert.
        data.remove("config");
        assertAlertCloses(launch(SplashActivity.class));
        data.add("config", JsonNull.INSTANCE);
        assertAlertCloses(launch(SplashActivity.class));
    }

    public void assertAlertCloses(SplashActivity splash) {
        // The alert appears only after the background fetch fails, so the test waits until a
        // dialog exists and is showing.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(splash.getString(R.string.something_went_wrong_try_agains), shadowOf(alert).getMessage().toString());
        // A failed fetch must save no splash ad settings.
        assertNull(AppPrefs.getSplashAd());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
        // Resetting clears Robolectric's record of the latest dialog, so the second call in the
        // same test does not find the first alert.
        ShadowAlertDialog.reset();
    }

    @Test
    public void withoutNetworkSplashStaysAndFetchesNothing() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
        SplashActivity splash = launch(SplashActivity.class);
        // No await is used here: the no-internet alert is shown during launch itself, before any
        // fetch.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(splash.getString(R.string.no_internet_connection), shadowOf(alert).getMessage().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Even after OK is clicked and the full `splashDelay` has passed, the splash stays open,
        // saves nothing and starts no screen.
        ShadowLooper.idleMainLooper(SplashActivity.splashDelay, TimeUnit.MILLISECONDS);
        assertFalse(splash.isFinishing());
        assertNull(AppPrefs.getSplashAd());
        assertNull(nextStarted());
    }
}
