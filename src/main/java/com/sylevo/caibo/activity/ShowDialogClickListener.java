/*
 * Opens the play-type dialog unless isCopyOrder is true, in which case a toast says play type
 * cannot be chosen. The dialog is shown first, then updatePlayTypeDialog refreshes its contents.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class ShowDialogClickListener implements View.OnClickListener {
    final JingcaiZuQiuNewAcitivity activity;

    ShowDialogClickListener(JingcaiZuQiuNewAcitivity acitivity) {
        activity = acitivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isCopyOrder()) {
            activity.showToast("抄单不可选择玩法");
        } else {
            activity.playTypeDialog.show();
            activity.updatePlayTypeDialog();
        }
    }
}
