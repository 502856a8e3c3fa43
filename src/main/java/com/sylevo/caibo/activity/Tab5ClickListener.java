/*
 * Switches to tab 5's data, resets the summary with 0 and redraws the fifth list; no other list is
 * synced.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class Tab5ClickListener implements View.OnClickListener {
	Tab5ClickListener(ShiShiCaiActivity activity) {
		this.activity = activity;
	}

	final ShiShiCaiActivity activity;

	@Override
	public void onClick(View v) {
		activity.applyTabData(activity.getTabData(5));
		activity.refreshSummary(0);
		activity.fifthAdapter.notifyDataSetChanged();
	}
}
