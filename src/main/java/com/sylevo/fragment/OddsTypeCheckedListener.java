package com.sylevo.fragment;

import android.view.View;
import android.widget.RadioGroup;

/**
 * The odds tab's type buttons, in the group's order: European, Asian, over/under. Only the table
 * of the checked type is shown.
 */
class OddsTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final ForcastPeilvFragment fragment;

	OddsTypeCheckedListener(ForcastPeilvFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int index = group.indexOfChild(group.findViewById(checkedId));
		View[] tables = { fragment.europeOddsLayout, fragment.asianOddsLayout, fragment.overUnderOddsLayout };
		for (int i = 0; i < tables.length; i++) {
			if (tables[i] != null) {
				tables[i].setVisibility(i == Math.max(index, 0) ? View.VISIBLE : View.GONE);
			}
		}
	}
}
