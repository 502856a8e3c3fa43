/*
 * Applies the play type chosen in the play-type dialog. It finds the selected item in the first
 * control group. If one is selected, it saves the selections to the buy cache when locked, then
 * turns the item's index into a play mode byte that is given to setPlayMode and
 * modeChangedWinLose.
 */
package com.sylevo.caibo.activity;

import java.util.ArrayList;

import com.zentarex.control.ControlGroup;
import com.zentarex.control.ControlItem;
import com.zentarex.control.DialogCallback;

class PlayTypeSelectionCallback implements DialogCallback {
	final JingcaiBasketBallActivity activity;
	
	PlayTypeSelectionCallback(JingcaiBasketBallActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleAction(int type, Object... params) {
		ArrayList<ControlGroup> playGroups = (ArrayList<ControlGroup>) params[0];
		ControlItem selectedItem;

		int selectedIndex = -1;
		int i, j;
		for (i = 0; i < playGroups.size(); i++) {
			for (j = 0; j < playGroups.get(i).getItems().size(); j++) {
				selectedItem = (ControlItem) playGroups.get(i).getItems().get(j);
				
				// Only group 0 is examined; the break leaves just the inner loop, so later groups
				// are scanned but ignored.
				if (i == 0) {
					if (selectedItem.isSelected()) {
						selectedIndex = j;
						break;
					}
				}
			}
		}

		if (selectedIndex != -1) {
			if (activity.isCacheLock()) {
				activity.updateBuyLotteryCache("200",
						activity.getPlayType(), activity.getSelectionList(),
						true);
			}
			// Indexes 0 to 3 map to modes 11 to 14 and index 4 maps to 18; for example, the third
			// item gives 13. A higher index changes nothing.
			switch (selectedIndex) {
				case 0:
					activity.setPlayMode((byte) 11);
					activity.modeChangedWinLose((byte) 11);
					break;
				case 1:
					activity.setPlayMode((byte) 12);
					activity.modeChangedWinLose((byte) 12);
					break;
				case 2:
					activity.setPlayMode((byte) 13);
					activity.modeChangedWinLose((byte) 13);
					break;
				case 3:
					activity.setPlayMode((byte) 14);
					activity.modeChangedWinLose((byte) 14);
					break;
				case 4:
					activity.setPlayMode((byte) 18);
					activity.modeChangedWinLose((byte) 18);
					break;
			}
		}
		
		return false;
	}
}
