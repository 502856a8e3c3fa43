/*
 * Switches to tab 3's data, resets the summary with 0 and redraws the third list; no other list is
 * synced.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class Tab3ClickListener implements View.OnClickListener {
	Tab3ClickListener(ShiShiCaiActivity activity) {
		this.activity = activity;
	}

	final ShiShiCaiActivity activity;

	@Override
	public void onClick(View v) {
		activity.applyTabData(activity.getTabData(3));
		activity.refreshSummary(0);
		activity.thirdAdapter.notifyDataSetChanged();
	}
}
