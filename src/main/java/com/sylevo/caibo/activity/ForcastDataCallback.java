package com.sylevo.caibo.activity;

import com.zentarex.common.callback.ActionCallback;

/**
 * Actions 0 and 2 fill the header with the match. Action 0 comes from the odds page: guest, home,
 * league, kick-off, home and guest rank, home and guest record, league title. Action 2 comes from the
 * analysis page: the guest's and home's keys, home, guest, then the ranks, records and title as the
 * odds page gives them; it brings no league or kick-off, so those stay as the odds page left them.
 * Action 1 comes from the score dialog handing its picks back: the bet row is built again to show them.
 */
class ForcastDataCallback implements ActionCallback {
    final ForcastActivity activity;

    ForcastDataCallback(ForcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(int action, Object... args) {
        if (action == 0 || action == 2) {
            activity.guestName = (String) args[action == 0 ? 0 : 3];
            activity.hostName = (String) args[action == 0 ? 1 : 2];
            if (action == 0) {
                activity.leagueName = (String) args[2];
                activity.matchTime = (String) args[3];
                activity.timeWeatherView.setText(activity.formatMatchInfo(activity.matchTime, ""));
            }
            activity.hostTeamView.setText(activity.hostName);
            activity.guestTeamView.setText(activity.guestName);
            activity.hostOrderView.setText(args[4] + " " + args[6]);
            activity.guestOrderView.setText(args[5] + " " + args[7]);
            activity.leagueButton.setText((String) args[8]);
            return;
        }
        activity.touzhuLayout.post(new ForcastLayoutAdjustRunnable(activity));
    }
}
