/*
 * Callback that stores the action code as the activity's selected type, marks a refresh as pending
 * and then reloads data.
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.callback.ActionCallback;

class JingcaiResultCallback implements ActionCallback {
    final JingcaiZuQiuNewAcitivity activity;

    JingcaiResultCallback(JingcaiZuQiuNewAcitivity activity) {
        this.activity = activity;
    }

    public void onAction(int action, Object... args) {
        this.activity.setSelectedType(action);
        // The flag is set before reloadData runs, so the reload can already see it.
        this.activity.pendingRefresh = true;
        this.activity.reloadData();
    }
}
