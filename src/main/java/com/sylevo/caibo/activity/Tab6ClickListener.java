/*
 * Switches to tab 6's data, resets the summary with 0 and redraws the sixth list; no other list is
 * synced.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class Tab6ClickListener implements View.OnClickListener {
	Tab6ClickListener(ShiShiCaiActivity activity) {
		this.activity = activity;
	}

	final ShiShiCaiActivity activity;

	@Override
	public void onClick(View v) {
		activity.applyTabData(activity.getTabData(6));
		activity.refreshSummary(0);
		activity.sixthAdapter.notifyDataSetChanged();
	}
}
