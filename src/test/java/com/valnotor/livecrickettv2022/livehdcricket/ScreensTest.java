/*
 * Tests for three screens run under Robolectric: the privacy policy page, a news item's details,
 * and the full-screen ad. Each test saves a config through the shared test support and launches
 * the screen with `launch`. It then checks the views, the URL the WebView was given, and whether
 * the screen finished itself.
 */
package com.valnotor.livecrickettv2022.livehdcricket;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.valnotor.livecrickettv2022.livehdcricket.activity.NewsDetailsActivity;
import com.valnotor.livecrickettv2022.livehdcricket.activity.PrivacyPolicyActivity;
import com.valnotor.livecrickettv2022.livehdcricket.common.Constants;
import com.valnotor.livecrickettv2022.livehdcricket.model.CompletedMatchesModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import adsdk.NoFillNetwork;
import app.ads.AppPrefs;
import app.dialog.AdActivity;

import static com.valnotor.livecrickettv2022.livehdcricket.UpcomingTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 12, 14 and 15: the privacy policy, news details and the ad screen.
 */
public class ScreensTest extends AppTestSupport {

    @Test
    public void privacyPolicyLoadsTheConfiguredPageAndBackCloses() {
        // The expected URL comes from the saved config's `getPp()` rather than a fixed string, so
        // the check follows whatever policy link the config holds.
        String policy = saveConfig("G").getPp();
        PrivacyPolicyActivity privacy = launch(PrivacyPolicyActivity.class);
        assertEquals("Privacy Policy", text(privacy, R.id.tvMainTitle));
        // Robolectric's WebView shadow does not render pages; it only records the last URL passed
        // to `loadUrl`, and that is what is compared.
        assertEquals(policy, shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());
        privacy.findViewById(R.id.ivBackArrow).performClick();
        // `isFinishing()` being true shows the back arrow's click handler called `finish()`.
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void newsDetailsShowTheItem() {
        saveConfig("G");
        // The model is built by Gson from JSON, so the keys must match the model's serialized
        // field names; `urlToImage` is empty, so no image is loaded.
        CompletedMatchesModel news = new com.google.gson.Gson().fromJson("{\"source\":{\"name\":\"Cricket Daily\"},\"author\":\"A Writer\","
                + "\"publishedAt\":\"2026-12-12 10:05:00\",\"title\":\"India win\",\"description\":\"By 32 runs\",\"content\":\"Full report\","
                + "\"url\":\"https://example.org/news/1\",\"urlToImage\":\"\"}", CompletedMatchesModel.class);
        NewsDetailsActivity details = launch(NewsDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsDetailsActivity.class).putExtra(Constants.EXTRA_NEWS, news));
        assertEquals("Cricket Daily", text(details, R.id.tvMainTitle));
        // The stored value "2026-12-12 10:05:00" is shown reformatted: day, short month and year,
        // then a 12-hour time, giving "12 Dec 2026, 10:05 AM".
        assertEquals("12 Dec 2026, 10:05 AM", text(details, R.id.tvDateTime));
        assertEquals("A Writer", text(details, R.id.tvAuthor));
        assertEquals("India win", text(details, R.id.tvTitle));
        assertEquals("https://example.org/news/1", text(details, R.id.tvLink));

        // The same model is launched again with a blank author and a date that cannot be parsed.
        // The author row should then be hidden and the raw date text shown unchanged.
        news.author = "";
        news.publishedAt = "yesterday";
        details = launch(NewsDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewsDetailsActivity.class).putExtra(Constants.EXTRA_NEWS, news));
        assertEquals(View.GONE, details.findViewById(R.id.llAuthor).getVisibility());
        assertEquals("yesterday", text(details, R.id.tvDateTime));
    }

    @Test
    public void adScreenShowsTheInterstitialAndCloses() {
        saveConfig("G");
        AdActivity ad = launch(AdActivity.class);
        // The interstitial's `showInterstitial` adds one to `fullScreenShows` and calls
        // `onAdClosed` at once, so the show and the screen's finish both happen during `launch`.
        assertEquals(1, NoFillNetwork.fullScreenShows);
        assertTrue(ad.isFinishing());
        // Without ad settings the ad cannot start, and the screen still closes.
        AppPrefs.saveSplashAd(null);
        // With the splash ad settings cleared, no show is expected and the screen must still
        // finish rather than stay open.
        assertTrue(launch(AdActivity.class).isFinishing());
    }
}
