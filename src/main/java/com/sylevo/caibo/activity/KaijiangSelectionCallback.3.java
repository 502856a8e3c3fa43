package com.sylevo.caibo.activity;

import com.zentarex.control.ControlGroup;
import com.zentarex.control.ControlItem;
import com.zentarex.control.DialogCallback;

class KaijiangSelectionCallback implements DialogCallback {

	final JingcaiBasketBallKaijiangActivity activity;

	KaijiangSelectionCallback(JingcaiBasketBallKaijiangActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleAction(int result, Object... args) {
		ControlGroup dateGroup = activity.controlGroups.get(0);
		// Calls selectDate for every checked item in the first control group, in list order. If
		// none is checked, nothing is selected.
		for (int j = 0; j < dateGroup.getItems().size(); j++) {
			ControlItem dateItem = dateGroup.getItems().get(j);
			if (dateItem.isChecked()) {
				activity.selectDate(dateItem.getValue().toString());
			}
		}
		return false;
	}

}
