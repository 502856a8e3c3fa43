/*
 * Calls refresh on Recharge_UnionPayActivity for any click, whatever view was pressed.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class UnionPayRefreshListener implements View.OnClickListener {
	UnionPayRefreshListener(Recharge_UnionPayActivity ac) {
		activity = ac;
	}

	final Recharge_UnionPayActivity activity;

	@Override
	public void onClick(View v) {
		activity.refresh();
	}

}
