package com.sylevo.caibo.activity;

import com.zentarex.common.callback.ActionCallback;

class JingcaiResultCallback implements ActionCallback {
    final JingcaiZuQiuNewAcitivity activity;

    JingcaiResultCallback(JingcaiZuQiuNewAcitivity paramJingcaiZuQiuNewAcitivity) {
        this.activity = paramJingcaiZuQiuNewAcitivity;
    }

    /**
     * The action code becomes the selected type, and pendingRefresh is set before reloadData runs.
     */
    public void onAction(int paramInt, Object... args) {
        this.activity.setSelectedType(paramInt);
        this.activity.pendingRefresh = true;
        this.activity.reloadData();
    }
}
