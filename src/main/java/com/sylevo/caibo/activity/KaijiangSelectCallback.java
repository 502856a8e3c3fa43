/*
 * Applies a score choice made in a selection dialog to one match and its cell.
 */
package com.sylevo.caibo.activity;

import com.sylevo.lottery.bean.BeidanMatchItem;
import com.sylevo.lottery.bean.KaijiangCellHolder;
import com.sylevo.lottery.bean.ScoreOption;
import com.zentarex.control.ControlGroup;
import com.zentarex.control.ControlItem;
import com.zentarex.control.DialogCallback;

import java.util.ArrayList;

class KaijiangSelectCallback implements DialogCallback {
	final KaijiangCellHolder holder;
	final ArrayList list;
	final BeidanMatchItem model;
	final JingcaiBasketBallKaijiangActivity activity;
	
	KaijiangSelectCallback(JingcaiBasketBallKaijiangActivity activity, ArrayList list, BeidanMatchItem model, KaijiangCellHolder holder) {
		this.activity = activity;
		this.list = list;
		this.model = model;
		this.holder = holder;
	}

	@Override
	public boolean handleAction(int action, Object... params) {
		// Only the first control group is read, and the index of each of its items must match the
		// index of the model's options.
		ControlGroup cGroup = (ControlGroup) list.get(0);
		for (int i = 0; i < cGroup.getItems().size(); ++i) {
			ControlItem item = (ControlItem) cGroup.getItems().get(i);
			// Only checked items of type 2 count. If several qualify, the last one's score and
			// odds are the ones kept.
			if (item.isChecked()
					&& item.getType() == 2) {
				ScoreOption mi = (ScoreOption) model
						.getOptions().get(i);
				model.setSelectedScore(mi.score);
				model.setSelectedOdds(mi.odds);
				holder.scoreText.setText(mi.score);
				
			}
		}
		// Runs after the loop, even when nothing was checked.
		activity.updateTabColors();
		return false;
	}
}
