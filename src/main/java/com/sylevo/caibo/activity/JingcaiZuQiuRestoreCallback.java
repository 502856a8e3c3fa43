/*
 * Handles the answer to the cached-data dialog. Action 0 enables kaijiangOneUp. Action -1 clears
 * the "201" cache for the current play type, drops cachedData and disables kaijiangOneUp.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class JingcaiZuQiuRestoreCallback implements DialogCallback {
    final JingcaiZuQiuNewAcitivity activity;

    JingcaiZuQiuRestoreCallback(JingcaiZuQiuNewAcitivity acitivity) {
        activity = acitivity;
    }

    @Override
    public boolean handleAction(int action, Object... arguments) {
        if (action == 0) {
            activity.kaijiangOneUp.setEnabled(true);
        } else if (action == -1) {
            activity.clearCache("201", activity.getPlayType());
            activity.cachedData = null;
            activity.kaijiangOneUp.setEnabled(false);
        }
        // For every action, the loaded matches are shown, the wait dialog closes and message 1 is
        // sent after 500 ms.
        activity.showLoadedMatches(activity.loadedGroups, activity.loadedMatches);
        activity.closeLogoWaitDialog();
        activity.handler.sendEmptyMessageDelayed(1, 500L);
        return true;
    }
}
