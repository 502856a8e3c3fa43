/*
 * Runs when a match's selection dialog returns. If the selection would go over the match limit, it
 * shows a toast and clears the selection text. Otherwise it resets mixedPassCount, sets the
 * match's single flag from its single map and the play type, then updates the bet slot, the bet
 * info and the list row at the stored position.
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.BetTypes;
import com.zentarex.common.DateFormatter;
import com.zentarex.common.callback.ActionCallback;

class MatchSelectCallback implements ActionCallback {
	final MatchSelectListener parent;
		
	MatchSelectCallback(MatchSelectListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onAction(int type, Object... params) {
		// 如果已选中
		if (parent.match.hasSelection()) {
			// A non-empty bet text that backchk rejects for this match key means the match cannot
			// be added, so the selection is wiped.
			if (parent.match.getBetText().length() > 0 && !parent.adapter.backchk(
							parent.match.getMatchKey())) {
				parent.adapter.activity.showToast("最多只能选择"
						+ JingcaiBasketBallActivity.maxMatchCount + "场比赛");
				parent.match.setSelectionText("");
			} else {
				parent.adapter.activity.mixedPassCount = 0;
				// Without a selection for the current play type, or without a single map, single
				// is set to false.
				if (BetTypes.hasSelection(parent.match, (int) DateFormatter
								.parseValue(parent.adapter.activity.getPlayType()))
						&& (parent.match.getSingleMap() != null)) {
					// Map entry "0" equal to "0" sets single to true. Otherwise the entry keyed by
					// the play type decides: key "12" holding "12" sets it to false, and any other
					// value sets it to true.
					if (((String) parent.match.getSingleMap().get("0")).equals("0")) {
						parent.match.setSingle(true);
					} else {
						if (((String) parent.match.getSingleMap().get(
										String.valueOf(parent.adapter.activity.getPlayType())))
								.equals(String.valueOf(parent.adapter.activity.getPlayType()))) {
							parent.match.setSingle(false);
						} else {
							parent.match.setSingle(true);
						}
					}
				} else {
					parent.match.setSingle(false);
				}
				parent.adapter.activity.updateSlot(parent.item, parent.match);
				parent.adapter.activity.updateBetInfo();
				parent.adapter.activity.refreshList(parent.position);
			}
		}
	}
}
