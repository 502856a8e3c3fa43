/*
 * Applies activity.randomFront() and then countBets() through refreshSelection and redraws the
 * front list; when syncAdapters is set, the back list is rebuilt and redrawn too.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class SevenHappyRefreshListener implements View.OnClickListener {

	final SevenHappyActivity activity;

	SevenHappyRefreshListener(SevenHappyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.refreshSelection(activity.randomFront());
		activity.refreshSelection(activity.countBets());
		activity.frontAdapter.notifyDataSetChanged();
		if (activity.syncAdapters) {
			activity.backAdapter.setItems(activity.getBackItems());
			activity.backAdapter.notifyDataSetChanged();
		}
	}
}
