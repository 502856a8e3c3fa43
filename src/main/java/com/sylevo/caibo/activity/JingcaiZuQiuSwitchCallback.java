/*
 * Passes action 0 of an ActionCallback on to the activity's switch handler; other actions are
 * ignored.
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.callback.ActionCallback;

class JingcaiZuQiuSwitchCallback implements ActionCallback {
    final JingcaiZuQiuNewAcitivity activity;
    
    JingcaiZuQiuSwitchCallback(JingcaiZuQiuNewAcitivity acitivity) {
        activity = acitivity;
    }
    
    @Override
    public void onAction(int action, Object... results) {
        if (action == 0) {
            // Only the text "true", in any letter case, parses to true.
            activity.onSwitchChanged(Boolean.parseBoolean(results[0].toString()));
        }
    }
}
