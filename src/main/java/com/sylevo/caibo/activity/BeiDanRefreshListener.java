/*
 * On any action id, reloads the bet list for activity.currentIssue, but only while refreshDisabled
 * is false and the activity is betting. The action id and its parameters are never read.
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.callback.ActionCallback;

class BeiDanRefreshListener implements ActionCallback {

    final BeiDanActivity activity;
    
    BeiDanRefreshListener(BeiDanActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onAction(int actionId, Object... param) {
        if (!activity.refreshDisabled) {
            
            if (activity.isBetting()) {
                BeiDanActivity.loadBetListByIssue(activity, activity.currentIssue, false, true);
            }
        }
    }

}
