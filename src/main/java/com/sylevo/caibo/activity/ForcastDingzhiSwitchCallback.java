package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

/**
 * 定制 switch dialog: confirm stores the chosen state (1 on, 0 off) under "forcastdingzhi".
 */
class ForcastDingzhiSwitchCallback implements DialogCallback {
    final ForcastActivity activity;

    ForcastDingzhiSwitchCallback(ForcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleAction(int action, Object... data) {
        if (action == 0) {
            AppSettings.setSettingInt(activity.context, "forcastdingzhi", (Integer) data[0]);
        }
        return true;
    }
}
