/*
 * Posted by LeagueRankWidthUpdater after tabWidth is computed. When it runs, it calls the
 * activity's onTabWidthMeasured on the handler's thread.
 */
package com.sylevo.caibo.activity;

class LeagueRankRefreshRunnable
    implements Runnable
{

    final LeagueRankWidthUpdater updater;

    LeagueRankRefreshRunnable(LeagueRankWidthUpdater leagueRankWidthUpdater)
    {
        updater = leagueRankWidthUpdater;
    }

    public void run()
    {
        updater.activity.onTabWidthMeasured();
    }
}
