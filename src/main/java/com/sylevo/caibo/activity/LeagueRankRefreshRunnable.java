package com.sylevo.caibo.activity;

class LeagueRankRefreshRunnable
    implements Runnable
{

    final LeagueRankWidthUpdater updater;

    LeagueRankRefreshRunnable(LeagueRankWidthUpdater leaguerankwidthupdater)
    {
        updater = leaguerankwidthupdater;
    }

    /**
     * Runs on the activity handler after the tab width is computed.
     */
    public void run()
    {
        updater.activity.onTabWidthMeasured();
    }
}
