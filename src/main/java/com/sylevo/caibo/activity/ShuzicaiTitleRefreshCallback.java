/*
 * On dialog 0, adopts the given title as the issue number and updates the header. It then reloads
 * bet info, re-enables the confirm button and the chase and multiple layouts, and recomputes the
 * total, all without submitting. Returns true.
 */
package com.sylevo.caibo.activity;

import com.sylevo.betting.ChineseNumber;
import com.zentarex.control.DialogCallback;

class ShuzicaiTitleRefreshCallback implements DialogCallback {
		ShuzicaiTitleRefreshCallback(ShuzicaiConfirmActivity activity, String title){
			this.activity = activity;
			this.title = title;
		}
		final ShuzicaiConfirmActivity activity;
		final String title;
		@Override
		public boolean handleAction(int dialogId, Object... params) {
			if (dialogId == 0) {
				activity.issueNumber = title;
				activity.setLotteryConfirmTitle(ChineseNumber.getLotteryName(activity.lotteryId), activity.issueNumber);
				activity.reloadBetInfo();
				activity.confirmButton.setEnabled(true);
				activity.chaseLayout.setEnabled(true);
				activity.multipleLayout.setEnabled(true);
				activity.refreshTotal();
			}
			return true;
		}
		
	}
