/*
 * Applies the chase dialog result for id 11: values[0] is parsed as the period count and values[1]
 * becomes stopOnWin. It then updates the button text, sets the background and recomputes totals.
 * Returns false.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibowin.R;
import com.zentarex.control.DialogCallback;

//追号对话框回调
	class ShuzicaiChaseSelectCallback implements DialogCallback {
		ShuzicaiChaseSelectCallback(ShuzicaiConfirmActivity activity){
			this.activity = activity;
		}
		final ShuzicaiConfirmActivity activity;

		@Override
		public boolean handleAction(int dialogId, Object... values) {
			if (dialogId == 11) {
				activity.chasePeriods = Integer.parseInt(java.lang.String.valueOf(values[0]));
				if (activity.chasePeriods == 0) {
					activity.chaseButton.setText("追号");
				} else {
					activity.chaseButton.setText("追号" + activity.chasePeriods + "期");
				}
				activity.stopOnWin = (Boolean) values[1];
				// Zero periods or more than 10 use one background, and 1 to 10 use touzhu_zhuihao.
				// For example, 5 periods gets touzhu_zhuihao.
				if (activity.chasePeriods == 0 || activity.chasePeriods > 10) {
					activity.chaseButton.setBackgroundResource(R.drawable.mybetrecordinfo_hemaibtn_bg);
				} else {
					activity.chaseButton.setBackgroundResource(R.drawable.touzhu_zhuihao);
				}
				activity.refreshTotal();
			}
			return false;
		}
		
	}
