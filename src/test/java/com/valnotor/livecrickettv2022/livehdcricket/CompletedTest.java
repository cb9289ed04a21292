/*
 * Drives the completed-results flow end to end on the sample data: the series list, the match list
 * that a series row opens, and the detail screen whose two pager pages each show one innings.
 * openSeriesMatch makes the taps and hands each recorded intent to the next launch, checking every
 * screen on the way; the tests then inspect the PastScorecardFragment pages that pages returns.
 * One test edits the served scorecard and one passes an empty model directly, to reach branches
 * the unedited sample does not.
 */
package com.valnotor.livecrickettv2022.livehdcricket;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.valnotor.livecrickettv2022.livehdcricket.activity.ComSeriesActivity;
import com.valnotor.livecrickettv2022.livehdcricket.activity.CompletedMatchesActivity;
import com.valnotor.livecrickettv2022.livehdcricket.activity.CompletedScoreCardDetailActivity;
import com.valnotor.livecrickettv2022.livehdcricket.common.Constants;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.scorecard.PastScorecardFragment;
import app.scorecard.ScoreCardFragment;

import static com.valnotor.livecrickettv2022.livehdcricket.UpcomingTest.tapRow;
import static com.valnotor.livecrickettv2022.livehdcricket.UpcomingTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 11: completed series, their matches and the two scorecard pages.
 */
public class CompletedTest extends AppTestSupport {

    /**
     * seriesRow picks the series; the match tap is always row 1 of that series, so series rows 1
     * and 2 lead to different matches.
     */
    public CompletedScoreCardDetailActivity openSeriesMatch(int seriesRow) throws ReflectiveOperationException {
        saveConfig("G");
        ComSeriesActivity series = launch(ComSeriesActivity.class);
        // Waiting for the adapter lets the asynchronous list load finish before its groups are
        // counted.
        await(() -> series.adapter != null);
        assertEquals("Leagues", text(series, R.id.tvMainTitle));
        assertEquals(3, series.matchGroups.size());
        assertEquals("1", series.matchGroups.get(0).getType());
        assertRebindKeepsOneScrollListener(series.recyclerView, 0);
        tapRow(series.recyclerView, seriesRow, R.id.llSeriesName);
        // Robolectric only records the start, so the next screen is launched by hand with that
        // intent and its extras.
        Intent chosen = nextStarted();
        assertEquals(CompletedMatchesActivity.class.getName(), chosen.getComponent().getClassName());

        CompletedMatchesActivity matches = launch(CompletedMatchesActivity.class, chosen);
        assertEquals("Completed Matches", text(matches, R.id.tvMainTitle));
        assertEquals(2, matches.matches.size());
        assertRebindKeepsOneScrollListener(matches.recyclerView, 0);
        tapRow(matches.recyclerView, 1, R.id.rlMatches);
        Intent match = nextStarted();
        assertEquals(CompletedScoreCardDetailActivity.class.getName(), match.getComponent().getClassName());
        return launch(CompletedScoreCardDetailActivity.class, match);
    }

    /**
     * Fails unless the fragment manager holds exactly two fragments, and the cast fails on any
     * fragment that is not a PastScorecardFragment.
     */
    public static List<PastScorecardFragment> pages(CompletedScoreCardDetailActivity screen) {
        List<PastScorecardFragment> pages = new ArrayList<>();
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            pages.add((PastScorecardFragment) fragment);
        }
        assertEquals(2, pages.size());
        return pages;
    }

    @Test
    public void aSeriesMatchShowsEachTeamsInningsOnItsOwnPage() throws ReflectiveOperationException {
        CompletedScoreCardDetailActivity screen = openSeriesMatch(1);
        assertEquals("IND vs AUS", text(screen, R.id.tvMainTitle));
        assertEquals("India", text(screen, R.id.tvMatchTeam1));
        // A bowler adapter on both pages is taken as the sign that each page finished loading its
        // innings.
        await(() -> pages(screen).stream().allMatch(page -> page.bowlerAdapter != null));
        for (PastScorecardFragment page : pages(screen)) {
            // The ScoreCardFragment page carries the first innings, IND, and the other page
            // carries AUS.
            if (page instanceof ScoreCardFragment) {
                assertEquals("IND", page.battingTeamName);
                assertEquals("R Sharma", page.batsmenList.get(0).getShortName());
                // The expected extras strings agree with the total being the sum of the bracketed
                // counts: 1 + 6 + 2 = 9 and 0 + 4 + 1 = 5.
                assertEquals("9 (NB 1, W 6, LB 2)", page.extrasText.getText().toString());
            } else {
                assertEquals("AUS", page.battingTeamName);
                assertEquals("D Warner", page.batsmenList.get(0).getShortName());
                assertEquals("5 (NB 0, W 4, LB 1)", page.extrasText.getText().toString());
            }
            assertEquals(View.VISIBLE, page.scorecardDetailsLayout.getVisibility());
        }
        // A page whose view is rebuilt loads again and shows each player once.
        PastScorecardFragment page = pages(screen).get(0);
        int batsmen = page.batsmenList.size();
        // Detach then attach with commitNow destroys and recreates the view synchronously on the
        // same fragment instance, so the reload must not append to the existing list.
        screen.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        screen.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        await(() -> page.batsmenRecycler.getAdapter() != null);
        assertEquals(batsmen, page.batsmenList.size());
        // Tapping the second team header must move the pager to page 1; the idle runs the click's
        // posted work first.
        screen.findViewById(R.id.llMatchTeam2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, screen.scorecardPager.getCurrentItem());
    }

    @Test
    public void aMatchWithoutBothInningsShowsNoScorecard() throws ReflectiveOperationException {
        // The match reached through series row 2 lacks both innings, so each page shows its
        // no-data text instead of details.
        CompletedScoreCardDetailActivity screen = openSeriesMatch(2);
        await(() -> pages(screen).stream().allMatch(page -> page.noDataText.getVisibility() == View.VISIBLE));
        for (PastScorecardFragment page : pages(screen)) {
            assertEquals(View.GONE, page.scorecardDetailsLayout.getVisibility());
            assertTrue(page.batsmenList.isEmpty());
        }
    }

    @Test
    public void anInningsWithoutFallsOfWicketsHidesThatList() throws ReflectiveOperationException {
        // Strips fow from every innings of scorecard 301, the match that openSeriesMatch(1) opens,
        // before any screen loads it.
        for (com.google.gson.JsonElement innings : data.getAsJsonObject("scorecards").getAsJsonObject("301").getAsJsonArray("innings")) {
            innings.getAsJsonObject().remove("fow");
        }
        CompletedScoreCardDetailActivity screen = openSeriesMatch(1);
        await(() -> pages(screen).stream().allMatch(page -> page.bowlerAdapter != null));
        for (PastScorecardFragment page : pages(screen)) {
            assertEquals(View.GONE, page.fowLayout.getVisibility());
        }
    }

    @Test
    public void aSeriesWithoutMatchesShowsTheNoDataText() {
        saveConfig("G");
        // An empty CompletedMatchDataModel as the extra gives the list screen no matches, with no
        // tap flow needed.
        CompletedMatchesActivity matches = launch(CompletedMatchesActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CompletedMatchesActivity.class).putExtra(Constants.EXTRA_DATA,
                        new com.valnotor.livecrickettv2022.livehdcricket.model.CompletedMatchDataModel()));
        // Checked straight after launch with no await, so the empty state has to be set during
        // setup.
        assertEquals(View.VISIBLE, matches.noDataView.getVisibility());
    }
}
