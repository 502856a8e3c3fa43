/*
 * Splits the tab group's width evenly among its children into activity.tabWidth, then posts
 * LeagueRankRefreshRunnable to the activity's handler.
 */
package com.sylevo.caibo.activity;

class LeagueRankWidthUpdater
    implements Runnable
{

    final LeagueRankActivity activity;

    LeagueRankWidthUpdater(LeagueRankActivity leagueRankActivity)
    {
        activity = leagueRankActivity;
    }

    public void run()
    {
        // Uses integer division, so 1000 px over 3 tabs gives 333. A group with no children throws
        // ArithmeticException.
        activity.tabWidth = activity.tabGroup.getWidth() / activity.tabGroup.getChildCount();
        activity.handler.post(new LeagueRankRefreshRunnable(this));
    }
}
