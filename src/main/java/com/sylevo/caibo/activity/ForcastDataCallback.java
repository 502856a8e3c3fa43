package com.sylevo.caibo.activity;

import com.zentarex.common.callback.ActionCallback;

/**
 * Action 0 comes from the analysis and odds pages with the match: guest, home, league, kick-off, home and
 * guest rank, home and guest record, league title; it fills the header. Action 1 comes from the score
 * dialog handing its picks back: the bet row is built again to show them.
 */
class ForcastDataCallback implements ActionCallback {
    final ForcastActivity activity;

    ForcastDataCallback(ForcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(int action, Object... args) {
        if (action == 0) {
            activity.guestName = (String) args[0];
            activity.hostName = (String) args[1];
            activity.leagueName = (String) args[2];
            activity.matchTime = (String) args[3];
            activity.hostTeamView.setText(activity.hostName);
            activity.guestTeamView.setText(activity.guestName);
            activity.hostOrderView.setText(args[4] + " " + args[6]);
            activity.guestOrderView.setText(args[5] + " " + args[7]);
            activity.leagueButton.setText((String) args[8]);
            activity.timeWeatherView.setText(activity.formatMatchInfo(activity.matchTime, ""));
            return;
        }
        activity.touzhuLayout.post(new ForcastLayoutAdjustRunnable(activity));
    }
}
