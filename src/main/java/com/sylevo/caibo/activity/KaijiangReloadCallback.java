/*
 * Dialog callback that, for any action id and any parameters, asks the results screen to reload
 * its data and returns false.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

/**
 * 开奖页刷新回调
 */
class KaijiangReloadCallback implements DialogCallback {
    final JingcaiZuqiuKaijiangActivity activity;

    KaijiangReloadCallback(JingcaiZuqiuKaijiangActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleAction(int actionId, Object... params) {
        activity.reloadData();
        return false;
    }
}
