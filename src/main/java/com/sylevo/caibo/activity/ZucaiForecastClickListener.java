/*
 * For any dialog action, opens the forecast screen with the ids currently selected in the
 * selection manager and returns false. The ids are read when the action fires, not when the
 * listener is built.
 */
package com.sylevo.caibo.activity;

import com.sylevo.data.model.BallSelectionManager;
import com.zentarex.control.DialogCallback;

class ZucaiForecastClickListener implements DialogCallback {
	final ZucaiLotteryActivity activity;
	final BallSelectionManager selectionManager;

	ZucaiForecastClickListener(ZucaiLotteryActivity zucaiLotteryActivity,
			BallSelectionManager selectionManager) {
		activity = zucaiLotteryActivity;
		this.selectionManager = selectionManager;
	}

	@Override
	public boolean handleAction(int actionType, Object... data) {
		// 进入预测界面
		activity.startActivity(BasketballForcastActivity.createIntent(
				activity.appContext, selectionManager.getSelectedIds())); 
		return false;
	}
}
