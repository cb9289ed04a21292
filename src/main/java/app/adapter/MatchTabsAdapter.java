/*
 * Pages two fragments: position 1 gets a PastScorecardFragment, and position 0 or any other
 * position gets a ScoreCardFragment. FragmentPagerAdapter calls getItem only when it finds no
 * existing fragment for a position.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.scorecard.PastScorecardFragment;
import app.scorecard.ScoreCardFragment;

public class MatchTabsAdapter extends FragmentPagerAdapter {
    public MatchTabsAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // PagerAdapter's default returns null, so tabs get no title from this adapter.
        return super.getPageTitle(position);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
            default:
                return ScoreCardFragment.newInstance();

            case 1:
                return PastScorecardFragment.newInstance();
        }
    }
}
