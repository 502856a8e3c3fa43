/*
 * Dialog callback for NewBuyTogetherZuiXinRenQiActivity. Action 0 passes args[0] to
 * onLotteryTypeSelected. Actions 3 and -1 are accepted with no effect. Any other action returns
 * false.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;
import com.zentarex.control.WanfaItem;

class RenQiDialogCallback implements DialogCallback {
	final NewBuyTogetherZuiXinRenQiActivity activity;
	RenQiDialogCallback(NewBuyTogetherZuiXinRenQiActivity activity) {this.activity = activity;}

	public boolean handleAction(int action, Object... args) {
		boolean handled = false;
		if (action == 3) {
			handled = true;
		} else if (action == 0) {
			// args[0] must be a WanfaItem, or the cast throws.
			WanfaItem item = (WanfaItem) args[0];
			activity.onLotteryTypeSelected(item);
			handled = true;
		} else if (action == -1) {
			handled = true;
		}
		return handled;
	}
}
