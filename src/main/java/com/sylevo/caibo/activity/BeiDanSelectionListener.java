/*
 * Action 1 updates the selection starting at position 0. Action 3 is refused with a toast when too
 * many pass types are chosen, and every other case returns true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class BeiDanSelectionListener implements DialogCallback {
	
	final BeiDanActivity activity;
	
	BeiDanSelectionListener(BeiDanActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean handleAction(int action, Object... args) {
		if (action == 1) {
			BeiDanActivity.updateSelection(activity, 0);
		} else if (action == 3) {
			// Five pass types are still accepted; six or more make the listener return false.
			if (activity.getPassTypeCount() > 5) {
                activity.showToast("最多只能选择5个串法");
				return false;
			}
		}
		return true;
	}
}
