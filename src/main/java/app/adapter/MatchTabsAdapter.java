package app.adapter;

import androidx.fragment.app.Fragment;

import d.m.d.n;
import d.m.d.v;

import app.scorecard.PastScorecardFragment;
import app.scorecard.ScoreCardFragment;

/**
 * Fixed two-page adapter: page 0 is the live scorecard, page 1 the past scorecard.
 */
public class MatchTabsAdapter extends v {
    public MatchTabsAdapter(n fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int c() {
        return 2;
    }

    @Override
    public CharSequence e(int position) {
        return super.e(position);
    }

    @Override
    public Fragment q(int position) {
        // Positions other than 1 fall to the default case and get a new live scorecard.
        switch (position) {
            case 0:
            default:
                return ScoreCardFragment.newInstance();

            case 1:
                return PastScorecardFragment.newInstance();
        }
    }
}
