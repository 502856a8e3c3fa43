/*
 * On any message, shows the activity's animation view and plays its animation from animationStart,
 * provided animation data with at least one issue is loaded.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ShiShiCaiAnimationHandler extends Handler {

    final ShiShiCaiActivity activity;

	ShiShiCaiAnimationHandler(ShiShiCaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Otherwise nothing happens; msg.what is not checked.
        if (activity.animationData != null
                && activity.animationData.issues != null
                && activity.animationData.issues.size() != 0) {
            activity.animationView
                    .setVisibility(View.VISIBLE);
            activity.playAnimationStep(activity.animationStart);
        }
    }
}
