/*
 * Switches to tab 1's data, resets the summary with 0 and redraws the first list. When
 * syncSelection is on, the second list is also refilled from dataForSecondAdapter and redrawn.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class Tab1ClickListener implements View.OnClickListener {
	Tab1ClickListener(ShiShiCaiActivity activity) {
		this.activity = activity;
	}

	final ShiShiCaiActivity activity;

	@Override
	public void onClick(View v) {
		activity.applyTabData(activity.getTabData(1));
		activity.refreshSummary(0);
		activity.firstAdapter.notifyDataSetChanged();
		if (activity.syncSelection) {
			activity.secondAdapter.setItems(activity.dataForSecondAdapter());
			activity.secondAdapter.notifyDataSetChanged();

		}
	}
}
