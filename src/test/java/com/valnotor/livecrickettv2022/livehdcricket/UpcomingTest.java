/*
 * Tests for the upcoming-matches flow: the list, a chosen match, its details, the expert-team
 * screens and the quiz row. The list is fetched in the background, so tests wait on `adapter` or
 * on `noDataText` becoming visible. Tapping a row opens UpcomingMatchesSlcActivity, which stores
 * the match as the prediction; the details and expert-team screens launched after it read that
 * stored match. The static helpers `text` and `tapRow` are also imported by other tests.
 */
package com.valnotor.livecrickettv2022.livehdcricket;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnotor.livecrickettv2022.livehdcricket.activity.ExpertTeamActivity;
import com.valnotor.livecrickettv2022.livehdcricket.activity.ExpertTeamImgActivity;
import com.valnotor.livecrickettv2022.livehdcricket.activity.MatchDetailsActivity;
import com.valnotor.livecrickettv2022.livehdcricket.activity.UpcomingMatchesActivity;
import com.valnotor.livecrickettv2022.livehdcricket.activity.UpcomingMatchesSlcActivity;
import com.valnotor.livecrickettv2022.livehdcricket.common.Constants;
import com.valnotor.livecrickettv2022.livehdcricket.model.CompletedMatchesModel;

import org.junit.Test;

import adsdk.common.manager.links.QuizLinks;
import app.ads.AppPrefs;
import app.dialog.LoadingActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 7: upcoming matches, their details and expert teams.
 */
public class UpcomingTest extends AppTestSupport {

    /**
     * The cast assumes the view with this id is a TextView; a different view type throws
     * ClassCastException, and an id missing from the layout throws NullPointerException.
     */
    public static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Under Robolectric a RecyclerView has no size until it is measured. Measuring and laying it
     * out at an exact 480 by 4000 creates view holders for the rows that fit, so
     * `findViewHolderForAdapterPosition` returns non-null for those positions. A position outside
     * the laid-out rows returns null and the click throws.
     */
    public static void tapRow(RecyclerView list, int position, int rowId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(rowId).performClick();
    }

    @Test
    public void listHasAdRowsAndATapOpensTheMatchWithItsDetails() throws ReflectiveOperationException {
        saveConfig("G");
        UpcomingMatchesActivity upcoming = launch(UpcomingMatchesActivity.class);
        // `adapter` is assigned only after the fetched list arrives, so a non-null adapter means
        // the rows are in place.
        await(() -> upcoming.adapter != null);
        StringBuilder types = new StringBuilder();
        for (CompletedMatchesModel row : upcoming.matches) {
            types.append(row.getType());
        }
        // The five rows give type digits 1, 0, 0, 1, 0. Positions 1 and 2, which the tests tap,
        // are type 0 rows.
        assertEquals("10010", types.toString());
        assertRebindKeepsOneScrollListener(upcoming.matchesRecyclerView, 3);
        assertEquals("Upcoming Matches", text(upcoming, R.id.tvMainTitle));

        // Position 1 is the first type 0 row; its click starts the match screen for "India vs
        // England".
        tapRow(upcoming.matchesRecyclerView, 1, R.id.rlMatches);
        Intent chosen = nextStarted();
        assertEquals(UpcomingMatchesSlcActivity.class.getName(), chosen.getComponent().getClassName());
        UpcomingMatchesSlcActivity match = launch(UpcomingMatchesSlcActivity.class, chosen);
        assertEquals("India vs England", text(match, R.id.tvMainTitle));
        // Opening the match stores it as the prediction; 201 is that match's id.
        assertEquals(201, AppPrefs.getPrediction().getId());

        match.findViewById(R.id.btnMatchDetails).performClick();
        MatchDetailsActivity details = launch(MatchDetailsActivity.class, nextStarted());
        assertEquals("1st T20I", text(details, R.id.tvMatchName));
        assertEquals("Wankhede Stadium, Mumbai", text(details, R.id.tvVenue));
        assertEquals("England", text(details, R.id.tvTeam2));
        // Team 2 has three players, so the player list stays visible.
        assertEquals(3, details.team2Adapter.getItemCount());
        assertEquals(View.VISIBLE, details.findViewById(R.id.llTeamPlayersName).getVisibility());

        match.findViewById(R.id.btnExpertTeam).performClick();
        assertEquals(ExpertTeamActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void detailsHideThePlayersWhenATeamHasNone() {
        saveConfig("G");
        UpcomingMatchesActivity upcoming = launch(UpcomingMatchesActivity.class);
        await(() -> upcoming.adapter != null);
        tapRow(upcoming.matchesRecyclerView, 2, R.id.rlMatches);
        launch(UpcomingMatchesSlcActivity.class, nextStarted());
        // This is launched without the chosen intent, yet shows "Australia", the team of the match
        // stored by the screen opened just before.
        MatchDetailsActivity details = launch(MatchDetailsActivity.class);
        assertEquals("Australia", text(details, R.id.tvTeam1));
        assertEquals(View.GONE, details.findViewById(R.id.llTeamPlayersName).getVisibility());
    }

    @Test
    public void expertTeamShowsBothImagesAndOpensEachTeam() {
        saveConfig("G");
        // The sample match holds a "{base}" marker, which is replaced with the server's base URL
        // so its image links point at the running server.
        CompletedMatchesModel match = new com.google.gson.Gson().fromJson(
                data.getAsJsonArray("upcomingMatches").get(0).toString().replace("{base}", server.baseUrl()), CompletedMatchesModel.class);
        AppPrefs.savePrediction(match);
        ExpertTeamActivity expert = launch(ExpertTeamActivity.class);
        // Image loading is done once the shared `progressDialog` has been cleared back to null.
        await(() -> LoadingActivity.progressDialog == null);
        // The layout's placeholder has given way to the server's image.
        assertNotEquals(R.drawable.ic_green_ground, shadowOf(expert.team2Image.getDrawable()).getCreatedFromResId());

        expert.findViewById(R.id.rlTeam2).performClick();
        Intent team = nextStarted();
        // The team choice travels as a string extra: "2" for the second team and "1" for the
        // first.
        assertEquals("2", team.getStringExtra(Constants.TEAM_SELECTION));
        ExpertTeamImgActivity image = launch(ExpertTeamImgActivity.class, team);
        assertEquals("Full Team", text(image, R.id.tvMainTitle));
        expert.findViewById(R.id.rlTeam1).performClick();
        assertEquals("1", nextStarted().getStringExtra(Constants.TEAM_SELECTION));
    }

    @Test
    public void aTeamImageWithoutAStoredPredictionStaysEmpty() {
        saveConfig("G");
        ExpertTeamImgActivity image = launch(ExpertTeamImgActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ExpertTeamImgActivity.class).putExtra(Constants.TEAM_SELECTION, "1"));
        // With no prediction stored there is no image URL to load, so the ImageView keeps no
        // drawable.
        assertNull(image.teamImage.getDrawable());
    }

    @Test
    public void theQuizRowOpensALinkThatIsSet() {
        saveConfig("G");
        UpcomingMatchesSlcActivity match = launch(UpcomingMatchesSlcActivity.class);
        try {
            // While `QuizLinks.secondaryUrl` is empty, a tap opens nothing and the row is hidden.
            match.findViewById(R.id.rlQuize).performClick();
            assertNull(nextStarted());
            assertEquals(View.GONE, match.findViewById(R.id.rlQuize).getVisibility());
            // `secondaryUrl` is static and shared across tests, so the `finally` block puts it
            // back to "" for later tests.
            QuizLinks.secondaryUrl = "https://quiz.example/play";
            match.findViewById(R.id.rlQuize).performClick();
            assertEquals(QuizLinks.secondaryUrl, nextStarted().getDataString());
            // A list screen launched after the link is set shows its quiz row, and a tap opens
            // that same URL.
            UpcomingMatchesActivity upcoming = launch(UpcomingMatchesActivity.class);
            assertEquals(View.VISIBLE, upcoming.findViewById(R.id.rlQuize).getVisibility());
            upcoming.findViewById(R.id.rlQuize).performClick();
            assertEquals(QuizLinks.secondaryUrl, nextStarted().getDataString());
        } finally {
            QuizLinks.secondaryUrl = "";
        }
    }

    @Test
    public void anEmptyListShowsTheNoDataText() {
        saveConfig("G");
        // The server's upcoming list is replaced with an empty JSON array before launch.
        data.add("upcomingMatches", new com.google.gson.JsonArray());
        UpcomingMatchesActivity upcoming = launch(UpcomingMatchesActivity.class);
        // With no rows, the list hides itself and the no-data text becomes visible once the fetch
        // completes.
        await(() -> upcoming.noDataText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, upcoming.matchesRecyclerView.getVisibility());
    }
}
