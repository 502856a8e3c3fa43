/*
 * Switches the activity's view pager when a radio button in the tab group is checked. The east
 * button selects page 0, the west button selects page 1, and any other id leaves the pager
 * unchanged.
 */
package com.sylevo.caibo.activity;

import android.widget.RadioGroup;

import com.sylevo.caibowin.R;

class LeagueRankCheckListener
    implements android.widget.RadioGroup.OnCheckedChangeListener
{

    final LeagueRankActivity activity;

    LeagueRankCheckListener(LeagueRankActivity leagueRankActivity)
    {
        activity = leagueRankActivity;
    }

    public void onCheckedChanged(RadioGroup group, int i)
    {
        switch(i)
        {
        case R.id.leaguerank_rbtn_east:
            activity.viewPager.setCurrentItem(0);
            break;
        case R.id.leaguerank_rbtn_west:
            activity.viewPager.setCurrentItem(1);
            break;
        default:
            break;
        }
    }
}
