/*
 * Closes couponDialog of Recharge_UnionPayActivity on any click, whatever view was pressed.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class UnionPayDismissBpListener implements View.OnClickListener {
	UnionPayDismissBpListener(Recharge_UnionPayActivity ac) {
		activity = ac;
	}

	final Recharge_UnionPayActivity activity;

	@Override
	public void onClick(View v) {
		activity.couponDialog.dismiss();
	}

}
