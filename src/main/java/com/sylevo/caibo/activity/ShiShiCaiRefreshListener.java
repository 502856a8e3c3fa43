/*
 * Refresh button: requests result type 7, resets the draw state to 0, then redraws the list
 * adapter with its current data.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class ShiShiCaiRefreshListener implements View.OnClickListener {
	final ShiShiCaiActivity activity;

	ShiShiCaiRefreshListener(ShiShiCaiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.request(activity.getResultType(7));
		activity.setDrawState(0);
		activity.listAdapter.notifyDataSetChanged();
	}
}
