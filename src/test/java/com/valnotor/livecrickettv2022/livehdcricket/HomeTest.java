/*
 * Exercises the home screen, the section choice screen, the exit and thank-you screens and the
 * interstitial gating by clicking views and reading the intents each click starts. Each test saves
 * the sample config, sometimes edits fields such as v, pp, live or start and saves it again, then
 * launches the screen so that the screen reads the edited copy. Interstitial shows are counted in
 * NoFillNetwork.fullScreenShows, which startServer resets, so exact counts can be asserted. Starts
 * are only recorded and never run, so every target is checked by class name, action, extra or
 * data.
 */
package com.valnotor.livecrickettv2022.livehdcricket;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.valnotor.livecrickettv2022.livehdcricket.activity.ComSeriesActivity;
import com.valnotor.livecrickettv2022.livehdcricket.activity.LiveMatchesActivity;
import com.valnotor.livecrickettv2022.livehdcricket.activity.MainActivity;
import com.valnotor.livecrickettv2022.livehdcricket.activity.PrivacyPolicyActivity;
import com.valnotor.livecrickettv2022.livehdcricket.activity.SelectedScreenActivity;
import com.valnotor.livecrickettv2022.livehdcricket.activity.ThankYouActivity;
import com.valnotor.livecrickettv2022.livehdcricket.activity.TrendingAppsActivity;
import com.valnotor.livecrickettv2022.livehdcricket.activity.UpcomingMatchesActivity;
import com.valnotor.livecrickettv2022.livehdcricket.common.Constants;
import com.valnotor.livecrickettv2022.livehdcricket.model.AdvertiseNewModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import adsdk.NoFillNetwork;
import app.ads.AppPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 3, 4, 5 and 13: home, the choice screen, the interstitial gating and the exit flow.
 */
public class HomeTest extends AppTestSupport {
    /**
     * The store link for this package; the share, rate and update actions are all expected to end
     * in it.
     */
    public static final String STORE_LINK = Constants.PLAY_STORE_URL + "com.valnotor.livecrickettv2022.livehdcricket";

    /**
     * Consumes the next recorded start and fails if its target class differs.
     */
    public static String opened(Class<?> expected) {
        Intent next = nextStarted();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return expected.getName();
    }

    @Test
    public void homeButtonsOpenTheirTargets() {
        saveConfig("G");
        MainActivity home = launch(MainActivity.class);
        assertEquals(View.GONE, home.findViewById(R.id.llMainSelection).getVisibility());

        home.findViewById(R.id.btnGetStart).performClick();
        opened(SelectedScreenActivity.class);

        home.findViewById(R.id.llShare).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent in EXTRA_INTENT; only the end of its text is checked,
        // so any message may come before the link.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE_LINK));

        home.findViewById(R.id.llRateApp).performClick();
        assertEquals(STORE_LINK, nextStarted().getDataString());
        home.findViewById(R.id.llMoreApp).performClick();
        assertEquals(Constants.DEVELOPER_URL + Constants.DEVELOPER_ID, nextStarted().getDataString());

        home.findViewById(R.id.llPrivacyPolicy).performClick();
        opened(PrivacyPolicyActivity.class);

        // Back on home leads to the exit screen instead of closing, and no dialog may be left
        // showing.
        home.onBackPressed();
        opened(TrendingAppsActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void privacyNeedsAValidUrl() {
        AdvertiseNewModel config = saveConfig("G");
        // The saved model is edited and saved again so that the launched screen reads the bad
        // link; the click then starts nothing.
        config.pp = "not a link";
        AppPrefs.saveSplashAd(config);
        launch(MainActivity.class).findViewById(R.id.llPrivacyPolicy).performClick();
        assertNull(nextStarted());
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialog() {
        AdvertiseNewModel config = saveConfig("G");
        // The test expects v = 2 to count as newer than the installed build, which raises the
        // update dialog on launch.
        config.v = 2;
        AppPrefs.saveSplashAd(config);
        launch(MainActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnDownload).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(STORE_LINK, nextStarted().getDataString());

        // Clears the recorded dialog so that the second launch's dialog is the one inspected.
        ShadowDialog.reset();
        launch(MainActivity.class);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rlClose).performClick();
        assertFalse(dialog.isShowing());
        // Closing the dialog instead of downloading starts nothing.
        assertNull(nextStarted());
    }

    @Test
    public void choiceScreenOpensEachSection() {
        saveConfig("G");
        SelectedScreenActivity choice = launch(SelectedScreenActivity.class);
        assertEquals(View.VISIBLE, choice.findViewById(R.id.btnStreaming).getVisibility());
        choice.findViewById(R.id.btnFantacyTips).performClick();
        opened(UpcomingMatchesActivity.class);
        choice.findViewById(R.id.btnLiveMatches).performClick();
        // Live and streaming both open LiveMatchesActivity, told apart by the from extra: 1 for
        // live, 2 for streaming.
        assertEquals("1", nextStarted().getStringExtra("from"));
        choice.findViewById(R.id.btnStreaming).performClick();
        Intent streaming = nextStarted();
        assertEquals(LiveMatchesActivity.class.getName(), streaming.getComponent().getClassName());
        assertEquals("2", streaming.getStringExtra("from"));
        choice.findViewById(R.id.btnCompletedMatches).performClick();
        opened(ComSeriesActivity.class);

        // With the sample config unchanged, back only finishes the choice screen and starts
        // nothing.
        choice.onBackPressed();
        assertNull(nextStarted());
        assertTrue(choice.isFinishing());
    }

    @Test
    public void withoutLiveAndStartTheChoiceScreenHidesStreamingAndBackGoesToTheExitScreen() {
        AdvertiseNewModel config = saveConfig("G");
        // Turning off both live and start hides streaming and makes back go to the exit screen
        // instead.
        config.live = false;
        config.start = false;
        AppPrefs.saveSplashAd(config);
        SelectedScreenActivity choice = launch(SelectedScreenActivity.class);
        assertEquals(View.GONE, choice.findViewById(R.id.btnStreaming).getVisibility());
        choice.onBackPressed();
        opened(TrendingAppsActivity.class);
        assertTrue(choice.isFinishing());
    }

    @Test
    public void everyCthClickAndBackShowsTheInterstitialAndGoesOn() {
        AdvertiseNewModel config = saveConfig("G");
        // Overwrites the seeded count with 2, so clicks 1 to 4 give shows 0, 1, 1, 2: an
        // interstitial on clicks 2 and 4.
        AppPrefs.putLong(Constants.PREF_AD_CLICK_COUNT, 2);
        SelectedScreenActivity choice = launch(SelectedScreenActivity.class);
        int[] expectedShows = {0, 1, 1, 2};
        for (int shows : expectedShows) {
            choice.findViewById(R.id.btnFantacyTips).performClick();
            // Navigation goes on after every click, whether or not an ad was shown.
            opened(UpcomingMatchesActivity.class);
            assertEquals(shows, NoFillNetwork.fullScreenShows);
        }
        // The back counter is a second counter with the same rule.
        UpcomingMatchesActivity first = launch(UpcomingMatchesActivity.class);
        first.onBackPressed();
        assertTrue(first.isFinishing());
        assertEquals(2, NoFillNetwork.fullScreenShows);
        UpcomingMatchesActivity second = launch(UpcomingMatchesActivity.class);
        second.onBackPressed();
        assertTrue(second.isFinishing());
        assertEquals(3, NoFillNetwork.fullScreenShows);
    }

    @Test
    public void exitScreenAndThankYou() {
        saveConfig("G");
        TrendingAppsActivity exit = launch(TrendingAppsActivity.class);
        // Back on the exit screen is swallowed and the screen stays open.
        exit.onBackPressed();
        assertFalse(exit.isFinishing());
        exit.findViewById(R.id.rlRateUs).performClick();
        Intent rate = nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE_LINK, rate.getDataString());
        // No returns to home and closes the exit screen; Yes, on a fresh instance, goes to the
        // thank-you screen.
        exit.findViewById(R.id.rlNo).performClick();
        opened(MainActivity.class);
        assertTrue(exit.isFinishing());

        TrendingAppsActivity again = launch(TrendingAppsActivity.class);
        again.findViewById(R.id.rlYes).performClick();
        opened(ThankYouActivity.class);

        ThankYouActivity thanks = launch(ThankYouActivity.class);
        thanks.onBackPressed();
        assertFalse(thanks.isFinishing());
        thanks.findViewById(R.id.btnCommonName).performClick();
        // The thank-you button starts a CATEGORY_HOME intent, to the launcher, and finishes.
        assertTrue(nextStarted().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(thanks.isFinishing());
        // Drains any work that the finish posted before the test ends.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void rateWithoutAnAppForTheStoreLinkOffersItInTheChooser() {
        saveConfig("G");
        // Only the system chooser can be started, as on a device with no store or browser.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // A minimal ResolveInfo under the android package is enough for the chooser intent to
        // resolve.
        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "ChooserActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooser);
        // Both rate buttons, on home and on the exit screen, are expected to fall back to a
        // chooser around the store link.
        launch(MainActivity.class).findViewById(R.id.llRateApp).performClick();
        launch(TrendingAppsActivity.class).findViewById(R.id.rlRateUs).performClick();
        int offered = 0;
        // Walks every recorded start and counts only chooser intents, whose wrapped intent must
        // carry the store link.
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            if (Intent.ACTION_CHOOSER.equals(next.getAction())) {
                assertEquals(STORE_LINK, ((Intent) next.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
                offered++;
            }
        }
        // One chooser from each of the two rate buttons.
        assertEquals(2, offered);
    }

    @Test
    public void exitScreenNoGoesToTheChoiceScreenWhenStartIsOff() {
        AdvertiseNewModel config = saveConfig("G");
        // With start off, No on the exit screen goes to the choice screen instead of home.
        config.start = false;
        AppPrefs.saveSplashAd(config);
        launch(TrendingAppsActivity.class).findViewById(R.id.rlNo).performClick();
        opened(SelectedScreenActivity.class);
    }
}
