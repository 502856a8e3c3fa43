/*
 * On click, opens the play-type dialog and refreshes its contents; while the activity is copying
 * an order, it shows a toast instead.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class BetDialogClickListener implements View.OnClickListener {
	final JingcaiBasketBallActivity activity;
	
	BetDialogClickListener(JingcaiBasketBallActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {

		if (activity.isCopyOrder()) {
			activity.showToast("抄单不可选择玩法");
		} else {
			activity.playTypeDialog.show();
			activity.refreshPlayTypeDialog();
		}
	}
}
