/*
 * Click listener that calls the activity's refresh on each click of its view.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class RenQiRefreshClickListener implements View.OnClickListener {
	final NewBuyTogetherZuiXinRenQiActivity activity;
	RenQiRefreshClickListener(NewBuyTogetherZuiXinRenQiActivity activity) {this.activity = activity;}

	public void onClick(View view) {
		activity.refresh();
	}
}
