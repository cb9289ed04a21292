package com.valnotor.livecrickettv2022.livehdcricket;

import android.content.Intent;

import com.valnotor.livecrickettv2022.livehdcricket.activity.MainActivity;
import com.valnotor.livecrickettv2022.livehdcricket.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import app.ads.AppPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestSupport {

    @Test
    public void splashFetchesConfigThenOpensHome() {
        SplashActivity splash = launch(SplashActivity.class);
        await(() -> AppPrefs.getSplashAd() != null);
        assertEquals(3L, AppPrefs.getLong2("ad_click_count"));
        ShadowLooper.idleMainLooper(SplashActivity.splashDelay, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
