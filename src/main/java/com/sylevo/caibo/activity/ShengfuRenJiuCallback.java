/*
 * Dialog callback for picking a period. If the cache lock is set, it saves the current selection
 * to the cache, then resets the selection. It then applies the first selected item of the first
 * period group as the new issue, showing a wait dialog.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.ControlGroup;
import com.zentarex.control.ControlItem;
import com.zentarex.control.DialogCallback;

class ShengfuRenJiuCallback implements DialogCallback {
	final ShengfuRenJiuActivity activity;
	ShengfuRenJiuCallback(ShengfuRenJiuActivity activity){
		this.activity = activity;
	}
	@Override
	public boolean handleAction(int flag, Object... objects) {
		if (activity.isCacheLock()) {
			activity.updateBuyLotteryCache(activity.getLotteryCode(),
					activity.issueNo, activity.getBuyType(),
					activity.getSelectedItems(),true );
		}
		activity.resetSelection();
		ControlGroup group = activity.periodGroups.get(0);
		for (int i = 0; i < group.getItems().size(); i++) {
			ControlItem item = (ControlItem) group.getItems().get(i);
			if (!item.isSelected()) {
				continue;
			}
			activity.updateIssue(item.getType(), item.getText());
			activity.startLogoWaitDialog();
			// Only the first selected item is applied; with none selected, no issue update or wait
			// dialog happens.
			if (item.getType() == 3) {
				activity.setPredicting(false);
			} else {
				activity.setPredicting(true);
			}
			break;
		}
		return true;
	}
}
