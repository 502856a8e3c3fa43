/*
 * Refresh button for ShiYiXuanWuActivity: requests result type 1, resets the draw state to 0 and
 * redraws the draw list. When showMissing is true it also reloads missingAdapter from
 * getMissingData and redraws that adapter.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class ShiYiXuanWuRefreshClickListener implements View.OnClickListener {
	final ShiYiXuanWuActivity activity;

	ShiYiXuanWuRefreshClickListener(ShiYiXuanWuActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.request(activity.getResultType(1));
		activity.setDrawState(0);
		activity.listAdapter.notifyDataSetChanged();
		if (activity.showMissing) {
			activity.missingAdapter.setItems(activity.getMissingData());
			activity.missingAdapter.notifyDataSetChanged();
		}
	}
}
