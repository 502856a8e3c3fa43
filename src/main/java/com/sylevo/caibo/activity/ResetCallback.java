/*
 * On command 0 whose first argument parses as true, clears the activity's firstResponse and
 * lastResultTv flags, which the exact-score and handicap listeners read; every other command is
 * ignored.
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.callback.ActionCallback;

class ResetCallback implements ActionCallback {
    final JingcaiZuQiuNewAcitivity activity;

    ResetCallback(JingcaiZuQiuNewAcitivity jingcaiZuQiuNewAcitivity) {
        this.activity = jingcaiZuQiuNewAcitivity;
    }

    @Override
    public void onAction(int cmd, Object... args) {
        switch (cmd) {
            case 0:
                // Only the text "true", in any letter case, counts as true, so any other value
                // leaves both flags set.
                boolean reset = Boolean.parseBoolean(args[0].toString());
                if (reset) {
                    this.activity.firstResponse = false;
                    this.activity.lastResultTv = false;
                    return;
                }
                return;
            default:
                return;
        }
    }
}
