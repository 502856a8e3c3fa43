/*
 * On dialog 0, takes the given title as the new issue number and shows it with the lottery name.
 * It then submits the bet with the stored issueSuffix. It returns true for every id.
 */
package com.sylevo.caibo.activity;

import com.sylevo.betting.ChineseNumber;
import com.zentarex.control.DialogCallback;

class ShuzicaiTitleCallback implements DialogCallback {
		ShuzicaiTitleCallback(ShuzicaiConfirmActivity activity, String title){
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
				activity.submitBet(activity.issueSuffix);
			}
			return true;
		}
		
	}
