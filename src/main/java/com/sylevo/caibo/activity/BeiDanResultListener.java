/*
 * For action -1, clears the stored cache for the current issue and play type and drops cacheBean.
 * On every action it then does the following: it enables the action button only for a non-empty
 * cart, refreshes the selected count, closes the wait dialog and posts message 1 to delayHandler
 * after 500 ms.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class BeiDanResultListener implements DialogCallback {

	final BeiDanActivity activity;
	
	BeiDanResultListener(BeiDanActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean handleAction(int action, Object... args) {
		if (action == -1) {
            activity.clearCache("400", activity.currentIssue, activity.getPlayType());
            activity.cacheBean = null;
		}
		if (activity.getCartCount() <= 0) {
            activity.actionButton.setEnabled(false);
		} else {
            activity.actionButton.setEnabled(true);
		}
        BeiDanActivity.refreshCount(activity, activity.selectedCount);

        activity.closeLogoWaitDialog();
        activity.delayHandler.sendEmptyMessageDelayed(1, 500);
		return true;
	}
}
