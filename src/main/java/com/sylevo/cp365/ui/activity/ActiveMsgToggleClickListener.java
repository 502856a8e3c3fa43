package com.sylevo.cp365.ui.activity;

import android.view.View;

import com.sylevo.caibo.activity.AppSettings;

class ActiveMsgToggleClickListener implements View.OnClickListener {

    private final HomeActivity activity;

    ActiveMsgToggleClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Turning on changes the label, loads the messages, hides the strip and starts the timer.
        if (!activity.showActiveMsg) {
            activity.getActiveMsgView.setText("停止");
            activity.showActiveMsg = true;
            activity.loadActiveMsgs();
            activity.ll_activemsg.setVisibility(View.GONE);
            AppSettings.setSettingBoolean(activity, "showactivemsg", true);
            activity.startTimer();
        } else {
            // Turning off empties both lists and resets nextMsgIndex to 0, so a later switch-on
            // starts from the first message again. The adapter is notified after clearing, so the
            // list drops its old rows.
            activity.showActiveMsg = false;
            AppSettings.setSettingBoolean(activity, "showactivemsg", false);
            activity.getActiveMsgView.setText("获取");
            activity.pendingMsgs.clear();
            activity.shownMsgs.clear();
            activity.activeMsgAdapter.notifyDataSetChanged();
            activity.nextMsgIndex = 0;
            activity.fadeOutActiveMsg();
            activity.stopAutoScroll();
        }
    }
}
