/*
 * Gives each Robolectric test a local API server whose JSON data is emptied and refilled from the
 * sample file before every test, plus helpers to save an ad config, launch activities, wait on the
 * main looper and read recorded activity starts. The server is created only by the first
 * startServer, while the static field is still null, and its base URL and header key are published
 * as system properties. startServer must run before any helper that reads data or server. A test
 * may edit data before launching a screen, because the next startServer undoes the edit.
 */
package com.valnotor.livecrickettv2022.livehdcricket;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valnotor.livecrickettv2022.livehdcricket.common.Constants;
import com.valnotor.livecrickettv2022.livehdcricket.model.AdvertiseNewModel;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import adsdk.NoFillNetwork;
import app.ads.AppPrefs;
import cricketserver.CricketApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stand-in API server with its sample data, which
 * each test starts from anew.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    /**
     * Reloaded into the server by every startServer; its parent directory also supplies the
     * server's public folder.
     */
    public static final File DATA = new File("stubs/cricketserver/sample-data.json");
    public static final String KEY = "test-key";
    /**
     * Static, so one server serves all tests and subclasses; between tests only its data is reset.
     */
    public static CricketApiServer server;

    /**
     * Refers to the same object as server.data, so a test can edit the served data in place before
     * it launches a screen.
     */
    public JsonObject data;

    @Before
    public void startServer() throws IOException, ClassNotFoundException {
        RunApp.answerOnMainThread();
        if (server == null) {
            // Created with an empty JsonObject and port 0, so the real address is read back from
            // baseUrl(); the sample data is loaded below so that each test gets a fresh copy.
            server = new CricketApiServer(new JsonObject(), KEY, 0, new File(DATA.getParentFile(), "public"));
            System.setProperty("cricket.base.url", server.baseUrl());
            System.setProperty("cricket.header.key", KEY);
        }
        data = server.data;
        // The keys are copied to an array first so that removing entries does not disturb the
        // iteration over the live key set.
        for (String name : data.keySet().toArray(new String[0])) {
            data.remove(name);
        }
        // Refills the existing object rather than replacing it, because the server keeps this
        // reference, and rereads the file so the previous test's edits are dropped.
        CricketApiServer.readData(DATA).entrySet().forEach(entry -> data.add(entry.getKey(), entry.getValue()));
        // Resets the static interstitial counter, whose exact values HomeTest asserts.
        NoFillNetwork.fullScreenShows = 0;
    }

    /**
     * Saves the sample ad config as the splash screen would, with the given network order.
     */
    public AdvertiseNewModel saveConfig(String networkOrder) {
        // Deep-copied so that setting p does not change the sample config that later saveConfig
        // calls reuse.
        JsonObject config = data.getAsJsonObject("config").deepCopy();
        config.addProperty("p", networkOrder);
        // Each {base} placeholder in the config JSON becomes the server URL before parsing, so
        // links in the config point at the local server.
        AdvertiseNewModel model = new Gson().fromJson(config.toString().replace("{base}", server.baseUrl()), AdvertiseNewModel.class);
        AppPrefs.saveSplashAd(model);
        // Seeds the click-count pref with the config's c value; a test may overwrite it
        // afterwards, as HomeTest does with 2.
        AppPrefs.putLong(Constants.PREF_AD_CLICK_COUNT, model.getC());
        return model;
    }

    /**
     * Polls every 10 ms while draining the main looper and fails after 10 seconds; the last idle
     * runs any work posted by the callback that made the condition true.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        // setup() takes the activity through create, start, resume and visible, so onCreate work
        // is done when this returns.
        return controller.setup().get();
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /**
     * Binds the ad row at the position three times and checks that the list keeps as many scroll
     * listeners as after the first bind.
     */
    public static void assertRebindKeepsOneScrollListener(RecyclerView list, int adRow) throws ReflectiveOperationException {
        // Reads RecyclerView's private listener list by reflection; the assertion fails if each
        // rebind adds a listener.
        Field listeners = RecyclerView.class.getDeclaredField("mScrollListeners");
        listeners.setAccessible(true);
        RecyclerView.Adapter adapter = list.getAdapter();
        // A fresh holder of the row's own view type, bound three times to one position as
        // recycling would.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(adRow));
        adapter.bindViewHolder(holder, adRow);
        int afterOneBind = ((List<?>) listeners.get(list)).size();
        adapter.bindViewHolder(holder, adRow);
        adapter.bindViewHolder(holder, adRow);
        assertEquals(afterOneBind, ((List<?>) listeners.get(list)).size());
    }

    /**
     * The next activity started from the app, or null.
     */
    public static Intent nextStarted() {
        // Pops from the shadow's queue, so each call consumes one start and repeated calls return
        // the starts in order until null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
