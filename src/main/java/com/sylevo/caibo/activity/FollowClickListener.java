/*
 * On click, opens the context menu on the tapped view when issueLists already holds an entry for
 * the current type. Otherwise it sends a request with matchTypeCode, and the activity's
 * requestCallback receives the reply.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibo.service.RequestSender;
import com.zentarex.common.net.RequestCallback;

class FollowClickListener implements View.OnClickListener {
    final ScoreLiveHallActivity activity;

    FollowClickListener(ScoreLiveHallActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (activity.issueLists.containsKey(Integer.valueOf(activity.currentType))) {
            activity.openContextMenu(view);
        } else {
            RequestSender.getInstance().sendTextAlt((RequestCallback) activity.requestCallback, activity.matchTypeCode);
        }
    }
}
