/*
 * Casts the first selected value to a String issue and passes it to onSelectIssue, but only while
 * isCanSubmit returns false. Otherwise the selection is ignored.
 */
package com.sylevo.caibo.activity;

import com.zentarex.widget.SelectionListener;

class ZucaiLotteryTextListener implements SelectionListener {
	final ZucaiLotteryActivity activity;

	ZucaiLotteryTextListener(ZucaiLotteryActivity zucaiLotteryActivity) {
		activity = zucaiLotteryActivity;
	}

	@Override
	public void onSelectionChanged(Object... values) {
		if (!activity.isCanSubmit()) {
			String issue = (String) values[0];
			activity.onSelectIssue(issue);
		}
	}
}
