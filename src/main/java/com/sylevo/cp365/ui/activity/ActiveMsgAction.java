/*
 * RxJava callback for an active-message response. A successful parse replaces the activity's
 * pending message list, clears the shown list and refreshes the adapter. A null parse leaves
 * everything as it was.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import com.sylevo.cp365.caipiaodata.ActiveMsgData;
import com.sylevo.cp365.api.PacketResponse;

import rx.functions.Action1;

class ActiveMsgAction implements Action1 {
    public void onActiveMsg(PacketResponse response) {
        ActiveMsgData activeMsgdata = ActiveMsgData.parse(response.stream, response.code);
        if (activeMsgdata != null) {
            activity.pendingMsgs.clear();
            activity.shownMsgs.clear();
            activity.pendingMsgs.addAll(activeMsgdata.activeMsgs);
            activity.activeMsgAdapter.notifyDataSetChanged();
            // The next message is shown only while the home buttons are visible, but auto-scroll
            // is scheduled either way.
            if (activity.ll_homebtns.getVisibility() == View.VISIBLE)
                activity.showNextMsg();
            activity.scheduleAutoScroll();
        }
    }

    public void call(Object obj) {
        onActiveMsg((PacketResponse) obj);
    }

    final HomeActivity activity;
    ActiveMsgAction(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }
}
