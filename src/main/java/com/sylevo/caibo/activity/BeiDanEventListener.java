/*
 * Reacts to actions from a dialog control. Action 5 carries a play text in args[0] and sets play
 * type 10 for one fixed label and 5 for any other text. Any other action does several things in
 * order. First, if betting with the cache lock on, it refreshes the buy cache. Next, it sets the
 * play mode from the first selected item of selectGroups 0. Then it sets the issue state, action
 * button, copy flag and current issue from the first selected item of selectGroups 1, and reloads
 * the bet list. It always returns false.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.ControlGroup;
import com.zentarex.control.ControlItem;
import com.zentarex.control.DialogCallback;

class BeiDanEventListener implements DialogCallback {
	
	final BeiDanActivity activity;
	
	BeiDanEventListener(BeiDanActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean handleAction(int action, Object... args) {
		if (action != 5) {
	        
            if (activity.isBetting()) {
                
                if (activity.isCacheLock() == true) {
                    activity.updateBuyLotteryCache("400", activity.currentIssue, activity.getPlayType(), activity.getCacheData(), true);
                }
            }
			activity.onSelectionChanged();
			// Only the first selected item counts, and its position picks the mode: position 3
			// gives mode 9, for example. A selection past position 5 leaves the mode unchanged.
			ControlGroup detailGroup = activity.selectGroups.get(0);
			for (int i = 0; i < detailGroup.getItems().size(); i++) {
				ControlItem itemSelect = (ControlItem) detailGroup.getItems().get(i);
				if (itemSelect.isSelected()) {
					if (i == 0) {
                        activity.setPlayMode((byte) 5);
					} else if (i == 1) {
                        activity.setPlayMode((byte) 7);
					} else if (i == 2) {
                        activity.setPlayMode((byte) 6);
					} else if (i == 3) {
                        activity.setPlayMode((byte) 9);
					} else if (i == 4) {
                        activity.setPlayMode((byte) 8);
					} else if (i == 5) {
                        activity.setPlayMode((byte) 10);
					}
					break;
				}
			}

			ControlGroup issueGroup = activity.selectGroups.get(1);
			for (int j = 0; j < issueGroup.getItems().size(); j++) {
				ControlItem itemIssue = (ControlItem) issueGroup.getItems().get(j);
				if (itemIssue.isSelected()) {
                    activity.setIssueState(itemIssue.getValue());
					// Issue value 1 allows buying, and the button is enabled only when the cart is
					// not empty. Any other value shows a toast and disables the button, and copy
					// stays enabled only for value 0.
					if (itemIssue.getValue() != 1) {
                        activity.showToast("非当前期不可购彩");
                        activity.actionButton.setEnabled(false);
						if (itemIssue.getValue() == 0) {
                            activity.setCopyEnabled(true);
						} else {
                            activity.setCopyEnabled(false);
						}
					} else {
                        activity.setCopyEnabled(true);
						if (activity.getCartCount() > 0) {
                            activity.actionButton.setEnabled(true);
						} else {
                            activity.actionButton.setEnabled(false);
						}

					}
                    // currentIssue changes and the bet list reloads only when an issue item is
                    // selected; with none selected, both stay as they were.
                    activity.currentIssue = itemIssue.getName();
                    BeiDanActivity.loadBetListByType(activity, activity.getPlayType(), true, false);
					break;
				}
			}

		} else {
			// args[0] must be a String; a missing argument or one of another type throws here.
			String playText = (String) args[0];// 玩法内容
			if (playText.equals("胜负过关")) {
				BeiDanActivity.setPlayType(activity, 10);
			} else {
				BeiDanActivity.setPlayType(activity, 5);
			}
		}
		return false;
	}
}
