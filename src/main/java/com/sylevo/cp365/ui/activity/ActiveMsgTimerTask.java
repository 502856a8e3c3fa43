package com.sylevo.cp365.ui.activity;

import java.util.TimerTask;

/**
 * Each tick moves the next pending message into shownMsgs and posts message 2. Once past the last
 * message, it cancels refreshTimer instead.
 */
class ActiveMsgTimerTask extends TimerTask {

    private final HomeActivity activity;

    ActiveMsgTimerTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.nextMsgIndex < activity.pendingMsgs.size()) {
            activity.shownMsgs.add(activity.pendingMsgs.get(activity.nextMsgIndex));
            activity.timerHandler.sendEmptyMessage(2);
            activity.nextMsgIndex++;
        } else if (activity.refreshTimer != null)
            activity.refreshTimer.cancel();
    }
}
