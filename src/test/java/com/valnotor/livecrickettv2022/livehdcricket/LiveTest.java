/*
 * Covers the live section on the sample liveMatches and scorecards: the match list in live and
 * streaming modes, the two-page live scorecard, and the chain of stream-link screens that ends in
 * a video player, a web page or a no-link alert. liveMatch builds a match model straight from the
 * served JSON, so screens after the list can be launched through withMatch without tapping
 * through. streamLink walks the three button screens and returns whatever the final link button
 * starts, which the link tests then open. The player tests call the player view's JavaScript
 * bridge by hand and advance the main looper clock to run the match-time countdown.
 */
package com.valnotor.livecrickettv2022.livehdcricket;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.valnotor.livecrickettv2022.livehdcricket.activity.LiveMatchesActivity;
import com.valnotor.livecrickettv2022.livehdcricket.activity.LiveScoreCardDetailActivity;
import com.valnotor.livecrickettv2022.livehdcricket.activity.LiveServerMultipleLinksButtons2Activity;
import com.valnotor.livecrickettv2022.livehdcricket.activity.LiveServerMultipleLinksButtonsActivity;
import com.valnotor.livecrickettv2022.livehdcricket.activity.LiveServerandScoreCardButtonsActivity;
import com.valnotor.livecrickettv2022.livehdcricket.activity.LiveVimeoPlayerActivity;
import com.valnotor.livecrickettv2022.livehdcricket.activity.WebViewActivity;
import com.valnotor.livecrickettv2022.livehdcricket.androidvimeoplayer.view.VimeoPlayerView;
import com.valnotor.livecrickettv2022.livehdcricket.common.Constants;
import com.valnotor.livecrickettv2022.livehdcricket.model.AdvertiseNewModel;
import com.valnotor.livecrickettv2022.livehdcricket.model.CompletedMatchesModel;
import com.valnotor.livecrickettv2022.livehdcricket.model.LiveMatchIDModel;
import com.valnotor.livecrickettv2022.livehdcricket.model.LivePastBowlerModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.adapter.BatsmanScoreAdapter;
import app.ads.AppPrefs;
import app.scorecard.ScorecardDetailFragment;

import static com.valnotor.livecrickettv2022.livehdcricket.UpcomingTest.tapRow;
import static com.valnotor.livecrickettv2022.livehdcricket.UpcomingTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 8, 9 and 10: live matches, the live scorecard and the stream links.
 */
public class LiveTest extends AppTestSupport {

    public CompletedMatchesModel liveMatch(int index) {
        // Replaces {base} before parsing, as saveConfig does, so URLs in the match point at the
        // local server.
        return new Gson().fromJson(data.getAsJsonArray("liveMatches").get(index).toString().replace("{base}", server.baseUrl()), CompletedMatchesModel.class);
    }

    public static Intent withMatch(Class<?> screen, CompletedMatchesModel match) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(Constants.EXTRA_MATCH, match);
    }

    public LiveMatchesActivity liveList(String from) {
        // from selects the list mode; these tests use 1 for live and 2 for streaming.
        LiveMatchesActivity live = launch(LiveMatchesActivity.class, new Intent(RuntimeEnvironment.getApplication(), LiveMatchesActivity.class).putExtra("from", from));
        await(() -> live.adapter != null);
        return live;
    }

    @Test
    public void liveListFromLiveMatchesOpensTheScorecard() throws ReflectiveOperationException {
        saveConfig("G");
        LiveMatchesActivity live = liveList("1");
        assertEquals("Live Matches", text(live, R.id.tvMainTitle));
        // Five matches; row 3 has type 1 and is the row passed as the ad row to the rebind check.
        assertEquals(5, live.matches.size());
        assertEquals("1", live.matches.get(3).getType());
        assertRebindKeepsOneScrollListener(live.recyclerView, 3);
        tapRow(live.recyclerView, 1, R.id.rlMatches);
        Intent next = nextStarted();
        assertEquals(LiveScoreCardDetailActivity.class.getName(), next.getComponent().getClassName());
        // Row 1 carries match 101, and the model reaches the next screen as a serializable extra.
        assertEquals(101, ((CompletedMatchesModel) next.getSerializableExtra(Constants.EXTRA_MATCH)).getId());
    }

    @Test
    public void streamingListOpensTheServerButtonsOnlyWhenLiveIsSet() {
        saveConfig("G");
        LiveMatchesActivity streams = liveList("2");
        assertEquals("Stream Matches", text(streams, R.id.tvMainTitle));
        // In streaming mode, row 2 opens the server buttons while the config's live flag is on.
        tapRow(streams.recyclerView, 2, R.id.rlMatches);
        assertEquals(LiveServerandScoreCardButtonsActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The saved config is edited without relaunching, so the list has to read the flag again
        // at tap time for the same tap to open the plain scorecard.
        AdvertiseNewModel config = AppPrefs.getSplashAd();
        config.live = false;
        AppPrefs.saveSplashAd(config);
        tapRow(streams.recyclerView, 2, R.id.rlMatches);
        assertEquals(LiveScoreCardDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aFailedListCallShowsTheNoDataText() {
        saveConfig("G");
        // Nothing listens on port 1 of this machine.
        System.setProperty("cricket.base.url", "http://127.0.0.1:1/");
        try {
            LiveMatchesActivity live = launch(LiveMatchesActivity.class);
            await(() -> live.noDataView.getVisibility() == View.VISIBLE);
        } finally {
            // Restored in finally because the server is shared and later tests read this property.
            System.setProperty("cricket.base.url", server.baseUrl());
        }
    }

    public LiveScoreCardDetailActivity scorecard(CompletedMatchesModel match) {
        LiveScoreCardDetailActivity screen = launch(LiveScoreCardDetailActivity.class, withMatch(LiveScoreCardDetailActivity.class, match));
        // pagerAdapter is awaited as the sign that the scorecard loaded and its pages exist.
        await(() -> screen.pagerAdapter != null);
        return screen;
    }

    public static ScorecardDetailFragment page(LiveScoreCardDetailActivity screen, int position) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            // Matches a fragment tag ending in ":" and the position; ":10" does not end in ":0",
            // so page 0 cannot match page 10.
            if (fragment.getTag() != null && fragment.getTag().endsWith(":" + position)) {
                return (ScorecardDetailFragment) fragment;
            }
        }
        throw new AssertionError("no page " + position);
    }

    @Test
    public void scorecardShowsHeaderTabsAndBothInnings() {
        saveConfig("G");
        LiveScoreCardDetailActivity screen = scorecard(liveMatch(0));
        assertEquals("IND vs AUS", text(screen, R.id.tvMainTitle));
        // The chase text agrees with the totals: 183 to win minus 150 is 33 runs, and 20 overs
        // less 18.3 is 120 − 111 = 9 balls.
        assertEquals("182/4 (20.0)", text(screen, R.id.tvTotalScoreData));
        assertEquals("150/7 (18.3)", text(screen, R.id.tvTotalScoreData2));
        assertEquals("Australia need 33 runs in 9 balls", text(screen, R.id.tvDescription));
        assertEquals("Australia", text(screen, R.id.tvMatchTeam2));
        // Runs the pager's pending fragment work so that page 0 can be found by its tag.
        ShadowLooper.idleMainLooper();
        ScorecardDetailFragment first = page(screen, 0);
        assertEquals("182/4 (20.0)", first.totalScoreText.getText().toString());
        assertEquals("9 (NB 1, W 6, LB 2)", first.extrasText.getText().toString());
        assertEquals(3, first.batsmenAdapter.getItemCount());
        // The first innings in the sample has three batsmen and two falls of wicket.
        assertEquals(2, first.fowAdapter.getItemCount());
        // A page whose view is rebuilt shows each player once.
        screen.getSupportFragmentManager().beginTransaction().detach(first).commitNow();
        screen.getSupportFragmentManager().beginTransaction().attach(first).commitNow();
        // Still three after the view is rebuilt, so reattaching must not append the list again.
        assertEquals(3, first.batsmenAdapter.getItemCount());
        // A row hidden for a batsman who has not faced a ball leaves its holder visible for the next.
        ArrayList<LivePastBowlerModel> batsmen = new ArrayList<>(first.batsmenList);
        // Gson's fromJson reads leniently, which lets the test write this JSON with single quotes.
        batsmen.add(0, new Gson().fromJson("{'shortName':'N Lyon','attributes':{'runs':'0','balls':'0','fours':'0','sixes':'0','strikeRate':'0.0'}}", LivePastBowlerModel.class));
        BatsmanScoreAdapter rows = new BatsmanScoreAdapter(screen, batsmen);
        BatsmanScoreAdapter.BatsmanViewHolder holder = rows.createViewHolder(first.batsmenRecycler, 0);
        rows.bindViewHolder(holder, 0);
        assertEquals(View.GONE, holder.batsmanLayout.getVisibility());
        rows.bindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.batsmanLayout.getVisibility());

        screen.findViewById(R.id.llMatchTeam2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, screen.scorecardPager.getCurrentItem());
        // Page 1 shows its own innings, with two bowlers.
        assertEquals(2, page(screen, 1).bowlerAdapter.getItemCount());
    }

    @Test
    public void aMatchWithOneInningsPadsTheSecondPage() {
        saveConfig("G");
        // liveMatch(1) has one innings, so the second page gets a null innings model and shows the
        // no-data text.
        LiveScoreCardDetailActivity screen = scorecard(liveMatch(1));
        ShadowLooper.idleMainLooper();
        assertEquals("96/2 (11.0)", text(screen, R.id.tvTotalScoreData));
        ScorecardDetailFragment second = page(screen, 1);
        assertNull(second.inningsModel);
        assertEquals(View.VISIBLE, second.noDataText.getVisibility());
        // The first innings has no falls of wickets.
        assertEquals(View.GONE, page(screen, 0).fowLayout.getVisibility());
    }

    @Test
    public void aMatchWithMoreThanTwoInningsShowsTheFirstTwoOnItsPages() {
        // Appends a copy of the first innings as a third innings of match 101 before the screen
        // loads; the static innings list keeps all three while page 0 still shows the first total.
        com.google.gson.JsonArray innings = data.getAsJsonObject("scorecards").getAsJsonObject("101").getAsJsonArray("innings");
        com.google.gson.JsonObject third = innings.get(0).getAsJsonObject().deepCopy();
        third.addProperty("status", "3rd Innings");
        innings.add(third);
        saveConfig("G");
        LiveScoreCardDetailActivity screen = scorecard(liveMatch(0));
        ShadowLooper.idleMainLooper();
        assertEquals(3, LiveScoreCardDetailActivity.innings.size());
        assertEquals("182/4 (20.0)", page(screen, 0).totalScoreText.getText().toString());
    }

    @Test
    public void anUnknownMatchLeavesTheScorecardEmpty() {
        saveConfig("G");
        CompletedMatchesModel unknown = liveMatch(0);
        // An id with no scorecard in the sample data.
        unknown.id = 999;
        LiveScoreCardDetailActivity screen = launch(LiveScoreCardDetailActivity.class, withMatch(LiveScoreCardDetailActivity.class, unknown));
        // Clears the description and adapter after launch, so any later value could only come from
        // the load for id 999; both must stay empty once loading ends.
        screen.descriptionView.setText("");
        screen.pagerAdapter = null;
        ShadowLooper.idleMainLooper();
        // The static LoadingActivity.progressDialog turning null is used here as the sign that the
        // request finished.
        await(() -> app.dialog.LoadingActivity.progressDialog == null);
        assertEquals("", text(screen, R.id.tvDescription));
        assertNull(screen.pagerAdapter);
    }

    public Intent streamLink(int matchIndex) {
        saveConfig("G");
        // Starts from the server-and-scorecard buttons for the chosen match; every later screen is
        // launched by hand from its recorded intent.
        LiveServerandScoreCardButtonsActivity buttons = launch(LiveServerandScoreCardButtonsActivity.class,
                withMatch(LiveServerandScoreCardButtonsActivity.class, liveMatch(matchIndex)));
        buttons.findViewById(R.id.btnLiveServer).performClick();
        Intent servers = nextStarted();
        assertEquals(LiveServerMultipleLinksButtonsActivity.class.getName(), servers.getComponent().getClassName());
        // Always server 3 and then link 2; whether a video, a web page or nothing follows depends
        // on the match index.
        launch(LiveServerMultipleLinksButtonsActivity.class, servers).findViewById(R.id.btnServer3).performClick();
        Intent links = nextStarted();
        assertEquals(LiveServerMultipleLinksButtons2Activity.class.getName(), links.getComponent().getClassName());
        LiveServerMultipleLinksButtons2Activity linkScreen = launch(LiveServerMultipleLinksButtons2Activity.class, links);
        linkScreen.findViewById(R.id.btnLink2).performClick();
        await(() -> app.dialog.LoadingActivity.progressDialog == null);
        // The start the link tap caused, or null if it started nothing, as for match 2.
        return nextStarted();
    }

    @Test
    public void aVideoLinkPlaysUntilTheMatchTimeRunsOut() {
        Intent video = streamLink(0);
        assertEquals(LiveVimeoPlayerActivity.class.getName(), video.getComponent().getClassName());
        // The video id travels as a long extra and is the id the embedded player page must load.
        assertEquals(76979871L, video.getLongExtra("VideoId", 0));
        LiveMatchIDModel link = (LiveMatchIDModel) video.getSerializableExtra("liveMatchIDModel");
        // Both player tests fit t counting minutes of match time: with t = 1 the screen is still
        // open at 30 s and finishing by 61 s, and with t = 2 it finishes by 121 s.
        link.t = 1;
        video.putExtra("liveMatchIDModel", link);
        LiveVimeoPlayerActivity player = launch(LiveVimeoPlayerActivity.class, video);
        VimeoPlayerView view = player.findViewById(R.id.vimeoPlayer);
        assertTrue(shadowOf(view).getLastLoadDataWithBaseURL().data.contains("player.vimeo.com/video/76979871"));
        ((VimeoPlayerView.PlayerBridge) shadowOf(view).getJavascriptInterface(VimeoPlayerView.BRIDGE)).onReady("Live", 5400f, "[{\"label\":\"720p\"}]");
        ShadowLooper.idleMainLooper();
        // Readiness makes the view evaluate player.play() and shows the countdown text.
        assertEquals("player.play();", shadowOf(view).getLastEvaluatedJavascript());
        assertEquals(View.VISIBLE, player.timerText.getVisibility());
        // idleMainLooper with a duration moves the looper clock forward and runs the delayed tasks
        // that fall due in that time.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals("00:00:30", player.timerText.getText().toString());
        assertFalse(player.isFinishing());
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertTrue(player.isFinishing());
    }

    @Test
    public void aPlayerThatFailsStillLeavesAfterTheMatchTime() {
        LiveMatchIDModel link = new LiveMatchIDModel();
        link.v = 5;
        link.t = 2;
        saveConfig("G");
        LiveVimeoPlayerActivity player = launch(LiveVimeoPlayerActivity.class, new Intent(RuntimeEnvironment.getApplication(), LiveVimeoPlayerActivity.class)
                .putExtra("VideoId", 5L).putExtra("liveMatchIDModel", link));
        VimeoPlayerView view = player.findViewById(R.id.vimeoPlayer);
        ((VimeoPlayerView.PlayerBridge) shadowOf(view).getJavascriptInterface(VimeoPlayerView.BRIDGE)).onInitFailed();
        // Even after the bridge reports an init failure the countdown runs, and the screen
        // finishes once the two-minute match time has passed.
        ShadowLooper.idleMainLooper(121, TimeUnit.SECONDS);
        assertTrue(player.isFinishing());
    }

    @Test
    public void aPlayerWithoutItsLinkWarns() {
        saveConfig("G");
        LiveVimeoPlayerActivity player = launch(LiveVimeoPlayerActivity.class);
        // Launched with no extras, the player shows the problem alert.
        assertEquals(player.getString(R.string.we_have_some_problem), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The player reports that video 0 failed; with no match time no countdown starts.
        VimeoPlayerView view = player.findViewById(R.id.vimeoPlayer);
        ((VimeoPlayerView.PlayerBridge) shadowOf(view).getJavascriptInterface(VimeoPlayerView.BRIDGE)).onInitFailed();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, player.timerText.getVisibility());
    }

    @Test
    public void aWebLinkOpensTheWebPage() {
        Intent web = streamLink(1);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // Because liveMatch replaced {base}, the web link is a page on the local server.
        String page = server.baseUrl() + "pages/stream.html";
        assertEquals(page, web.getStringExtra("linkURL"));
        WebView webView = launch(WebViewActivity.class, web).findViewById(R.id.webView);
        // The web view loads exactly the URL passed in the extra.
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void noLinkSaysSo() {
        // Match 2 has no link, so nothing starts and an alert says so instead.
        assertNull(streamLink(2));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.alert_not_live_server_link_vailable), shadowOf(alert).getMessage().toString());
    }
}
