/*
 * Dialog callback that, for flag -1 only, first clears the cache and cacheBean. It then sets the
 * confirm label from the selection count, restores the selection, redraws the list and closes the
 * wait dialog. Finally it updates the end time and posts message 1 to delayHandler after 500 ms.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class ShengfuRenJiuRefreshCallback implements DialogCallback {

	final ShengfuRenJiuActivity activity;

	ShengfuRenJiuRefreshCallback(ShengfuRenJiuActivity activity){
		this.activity = activity;
	}
	@Override
	public boolean handleAction(int flag, Object... objects) {
		if (flag == -1) {
			activity.clearCache(activity.getLotteryCode(), activity.getBuyType());
			activity.cacheBean = null;
		}
		if (activity.getSelectedCount() > 0) {
			// The button is enabled only here; when nothing is selected its enabled state is left
			// as it was.
			activity.confirmButton.setEnabled(true);
			activity.confirmButton.setText("选好了");
		} else {
			activity.confirmButton.setText("机选");
		}
		activity.restoreSelection();
		activity.adapter.notifyDataSetChanged();
		activity.closeLogoWaitDialog();
		activity.updateEndTime();
		activity.delayHandler.sendEmptyMessageDelayed(1, 500L);
		return true;
	}

}
