/*
 * Decides what a tap on the play-type control does, checked in order. With isChaodan set it only
 * toasts. With isLuck set, or any selected items, it shows the alert dialog. Otherwise it toggles
 * the play-type panel.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class NumLotteryPlayClickListener implements View.OnClickListener {

    final NumLotteryActivity activity;

    NumLotteryPlayClickListener(NumLotteryActivity numLotteryActivity) {
        activity = numLotteryActivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.isChaodan) {
            activity.showToast("\u6284\u5355\u4e0d\u53ef\u5207\u6362\u73a9\u6cd5..");
        } else
        if (activity.isLuck)
            activity.showAlertDialog();
        else
        if (activity.selectedItems().size() > 0)
            activity.showAlertDialog();
        else
        if (activity.lotteryId.equals("012") || activity.lotteryId.equals("013")
                || activity.lotteryId.equals("018") || activity.lotteryId.equals("019")) {
            // Ids 012, 013, 018 and 019 toggle through onWanfaExpanded and onWanfaClosed. Other
            // ids use expandWanfaPanel and collapseWanfaPanel.
            if (activity.isWanfaExpanded)
                activity.onWanfaExpanded();
            else
                activity.onWanfaClosed();
        } else
            if (!activity.isWanfaExpanded)
                activity.expandWanfaPanel();
            else
                activity.collapseWanfaPanel();
    }
}
