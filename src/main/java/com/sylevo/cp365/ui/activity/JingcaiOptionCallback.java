package com.sylevo.cp365.ui.activity;

import com.sylevo.caibo.activity.AppSettings;
import com.zentarex.control.DialogCallback;

class JingcaiOptionCallback implements DialogCallback {

    private final JingcaiConfirmActivity activity;

    JingcaiOptionCallback(JingcaiConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleAction(int action, Object... objects) {
        // Action 8 only records the picked index. Action 14 applies it, so selectedIndex must be a
        // valid index into options.
        if (action == 8) {
            activity.selectedIndex = (Integer) objects[0];
        }

        if (action == 14) {
            activity.btn_private.setText(activity.options.get(activity.selectedIndex));

            AppSettings.setSettingString(activity, "touzhu_open", activity.options.get(activity.selectedIndex));
            // Index 2 gets the smaller text size.
            if (activity.selectedIndex == 2) {
                activity.btn_private.setTextSize(12);
            } else {
                activity.btn_private.setTextSize(15);
            }
            // playType equals the index, except that index 3 maps to 4. For example, 0 gives 0 and
            // 3 gives 4.
            activity.playType = (byte) (activity.selectedIndex == 3 ? 4 : activity.selectedIndex);
        }
        return false;
    }
}
