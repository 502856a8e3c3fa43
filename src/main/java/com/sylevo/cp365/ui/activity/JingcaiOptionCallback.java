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
        if (action == 8) {
            // objects[0] must be an Integer. Action 8 only stores the choice; nothing visible
            // changes until action 14 arrives.
            activity.privacyIndex = (Integer) objects[0];
        }

        if (action == 14) {
            // The option text at privacyIndex is shown and saved under "touzhu_open". Option 2
            // gets text size 12, and every other option gets 15.
            activity.btn_private.setText(activity.privacyOptions.get(activity.privacyIndex));

            AppSettings.setSettingString(activity, "touzhu_open", activity.privacyOptions.get(activity.privacyIndex));
            if (activity.privacyIndex == 2) {
                activity.btn_private.setTextSize(12);
            } else {
                activity.btn_private.setTextSize(15);
            }
            // privacyType equals the index, except that index 3 maps to 4. For example, 0 gives 0 and
            // 3 gives 4.
            activity.privacyType = (byte) (activity.privacyIndex == 3 ? 4 : activity.privacyIndex);
        }
        // Every action returns false.
        return false;
    }
}
