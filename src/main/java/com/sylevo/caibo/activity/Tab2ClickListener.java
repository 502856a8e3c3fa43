/*
 * Switches to tab 2's data, resets the summary with 0 and redraws the second list. When
 * syncSelection is on, the first list is also refilled from dataForFirstAdapter and redrawn.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class Tab2ClickListener implements View.OnClickListener {
	Tab2ClickListener(ShiShiCaiActivity activity) {
		this.activity = activity;
	}

	final ShiShiCaiActivity activity;

	@Override
	public void onClick(View v) {
		activity.applyTabData(activity.getTabData(2));
		activity.refreshSummary(0);
		activity.secondAdapter.notifyDataSetChanged();
		if (activity.syncSelection) {
			activity.firstAdapter.setItems(activity.dataForFirstAdapter());
			activity.firstAdapter.notifyDataSetChanged();

		}
	}
}
