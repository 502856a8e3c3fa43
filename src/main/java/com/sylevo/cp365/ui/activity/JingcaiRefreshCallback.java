package com.sylevo.cp365.ui.activity;

import com.zentarex.common.callback.ActionCallback;

/**
 * Every action hides the input panel (toggleInputPanel(false)), whatever its code or arguments.
 */
class JingcaiRefreshCallback implements ActionCallback {

    private final JingcaiConfirmActivity activity;

    JingcaiRefreshCallback(JingcaiConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(int action, Object... args) {
        activity.toggleInputPanel(false);
    }

}
