package app.scorecard;

import com.valnotor.livecrickettv2022.livehdcricket.common.Constants;

/**
 * Team 1's page of a completed match: the innings that the past scorecard page leaves out.
 */
public class ScoreCardFragment extends PastScorecardFragment {

    public static ScoreCardFragment newInstance() {
        return new ScoreCardFragment();
    }

    @Override
    public boolean showsInnings(String status) {
        // Compared without case; the status must not be null.
        return !status.equalsIgnoreCase(Constants.SECOND_INNINGS_STATUS);
    }
}
