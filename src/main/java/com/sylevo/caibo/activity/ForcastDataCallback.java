package com.sylevo.caibo.activity;

import com.zentarex.common.callback.ActionCallback;

/**
 * Called when the score dialog hands its picks back: the bet row is built again to show them.
 */
class ForcastDataCallback implements ActionCallback {
    final ForcastActivity activity;

    ForcastDataCallback(ForcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(int action, Object... args) {
        activity.touzhuLayout.post(new ForcastLayoutAdjustRunnable(activity));
    }
}
