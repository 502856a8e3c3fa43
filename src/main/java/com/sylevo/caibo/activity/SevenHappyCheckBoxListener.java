/*
 * Click handler for number check boxes: it copies the box's checked state into its BetItemTag,
 * recolours the text, and refreshes the bet count and the bottom info.
 */
package com.sylevo.caibo.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;

import com.sylevo.core.model.BetItemTag;
import com.sylevo.caibowin.R;

class SevenHappyCheckBoxListener implements View.OnClickListener {

	final SevenHappyActivity activity;

	SevenHappyCheckBoxListener(SevenHappyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		CheckBox checkBox = (CheckBox) v;
		BetItemTag tag = (BetItemTag) v.getTag();
		tag.setSelected(checkBox.isChecked());
		checkBox.setTextColor(checkBox.isChecked() ? Color.WHITE : activity.appContext
				.getResources().getColor(R.color.titletextcolor));
		// In play type 2, a selection the activity rejects is reverted and nothing else is
		// refreshed; otherwise both adapters get rebuilt item lists before the count is updated.
		if (activity.getPlayType() == 2) {
			if (!activity.isSelectionAllowed(tag)) {
				activity.revertSelection(tag);
				return;
			}
			activity.frontAdapter.setItems(activity.getFrontItems());
			activity.backAdapter.setItems(activity.getBackItems());
		}
		activity.refreshSelection(activity.countBets());
		activity.updateBottomInfo();
	}
}
