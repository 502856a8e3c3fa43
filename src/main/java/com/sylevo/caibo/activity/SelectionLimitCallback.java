/*
 * Dialog callback that enforces pass limits. Type 1 reports a full selection for the current pass
 * type, and type 3 is refused with a toast when too many pass types are chosen.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class SelectionLimitCallback implements DialogCallback {
	final JingcaiBasketBallActivity activity;
	
	SelectionLimitCallback(JingcaiBasketBallActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleAction(int type, Object... params) {
		boolean isOK = true;
		if (type == 1) {
			activity.handleSelectionFull(JingcaiBasketBallActivity.currentPassType);
		} else if (type == 3) {
			// A count above maxPassTypeCount returns false; a count exactly at the limit is
			// accepted.
			if (activity.getSelectedPassTypeCount() > JingcaiBasketBallActivity.maxPassTypeCount) {
				activity.showToast("最多只能选择" + JingcaiBasketBallActivity.maxPassTypeCount + "个串法");
				isOK = false;
			}
		}
		return isOK;
	}
	
}
