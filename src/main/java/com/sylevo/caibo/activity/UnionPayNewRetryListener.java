/*
 * Calls retry on Recharge_UnionPay_NewActivity for any click, whatever view was pressed.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class UnionPayNewRetryListener implements View.OnClickListener {
	UnionPayNewRetryListener(Recharge_UnionPay_NewActivity ac) {
		activity = ac;
	}

	final Recharge_UnionPay_NewActivity activity;

	@Override
	public void onClick(View v) {
		activity.retry();
	}

}
