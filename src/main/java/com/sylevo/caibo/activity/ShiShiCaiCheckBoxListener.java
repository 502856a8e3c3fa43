/*
 * Handles taps on number check boxes in ShiShiCaiActivity. The new checked state is copied into
 * the view's BetItemTag and text colour, then checked against the rules for play types 4 and 3. A
 * rejected tap is rolled back with a tip; an accepted one triggers a missing-data request and a
 * bet-info refresh.
 */
package com.sylevo.caibo.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;

import com.sylevo.core.model.BetItemTag;
import com.sylevo.caibowin.R;

class ShiShiCaiCheckBoxListener implements View.OnClickListener {
	final ShiShiCaiActivity activity;

	ShiShiCaiCheckBoxListener(ShiShiCaiActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		CheckBox cb = (CheckBox) v;
		BetItemTag tag = (BetItemTag) v.getTag();
		// The tag is updated before validation, so isValidSelection and isValidGroupSelection see
		// the new selection and revertSelection undoes it.
		tag.setSelected(cb.isChecked());
		cb.setTextColor(cb.isChecked() ? Color.WHITE
				: activity.appContext.getResources().getColor(
						R.color.titletextcolor));
		if (activity.getPlayType() == 4) {
			if (activity.isValidSelection(tag)) {
				activity.firstSelector.setItems(activity.getFirstSelection());
				activity.secondSelector.setItems(activity.getSecondSelection());
            } else {
                activity.revertSelection(tag);
                activity.showSelectionTip();
                // Returning here skips requestMissing and updateBetInfo for a rejected tap.
                return;
            }
        } else if (activity.getPlayType() == 3) {
			if (!activity.isValidGroupSelection(tag)) {
				activity.revertSelection(tag);
				activity.showSelectionTip();
				return;
            }
        }
        // Reached for every accepted tap in play types 3 and 4, and for every tap in any other
        // play type.
        activity.requestMissing(2, (byte) activity.getPlayType());
		activity.updateBetInfo();
    }
}
