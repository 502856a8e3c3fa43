/*
 * Clears the selected bet items, then restores the play-type panel and dismisses the alert dialog.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class NumLotteryClearClickListener implements View.OnClickListener {

    final NumLotteryActivity activity;

    NumLotteryClearClickListener(NumLotteryActivity numLotteryActivity) {
        activity = numLotteryActivity;
    }

    /**
     * 清空投注框上的数字
     */
    @Override
    public void onClick(View view) {
        activity.selectedItems().clear();
        // Lottery ids 012, 013, 018 and 019 go through onWanfaClosed. All other ids re-expand the
        // panel.
        if (activity.lotteryId.equals("012") || activity.lotteryId.equals("013") || activity.lotteryId.equals("018")
                || activity.lotteryId.equals("019"))
            activity.onWanfaClosed();
        else
            activity.expandWanfaPanel();
        activity.alertDialog.dismiss();
    }
}
