/*
 * Dialog callback that saves a boolean under key_is_showmission, then lets the activity react
 * through onMissionToggle.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class NumLotteryMissionListener implements DialogCallback {

    final NumLotteryActivity activity;

    NumLotteryMissionListener(NumLotteryActivity numLotteryActivity) {
        activity = numLotteryActivity;
    }

    @Override
    public boolean handleAction(int i, Object... params) {
        if (params != null) {
            // params[0] must be a Boolean. A null element throws on unboxing.
            boolean flag = ((Boolean) params[0]).booleanValue();
            AppSettings.setSettingBoolean(activity.appContext, "key_is_showmission", flag);
            activity.onMissionToggle();
        }
        return true;
    }
}
