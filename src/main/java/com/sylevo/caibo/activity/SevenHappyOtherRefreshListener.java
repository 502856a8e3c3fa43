/*
 * Applies activity.randomBack() and then countBets() through refreshSelection and redraws the back
 * list; when syncAdapters is set, the front list is rebuilt and redrawn too.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class SevenHappyOtherRefreshListener implements View.OnClickListener {

	final SevenHappyActivity activity;

	SevenHappyOtherRefreshListener(SevenHappyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.refreshSelection(activity.randomBack());
		activity.refreshSelection(activity.countBets());
		activity.backAdapter.notifyDataSetChanged();
		if (activity.syncAdapters) {
			activity.frontAdapter.setItems(activity.getFrontItems());
			activity.frontAdapter.notifyDataSetChanged();
		}
	}
}
