/*
 * Closes the coupon dialog of its Recharge_PayByQQ activity on any click, whatever view was
 * pressed.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class PayByQQDismissListener implements View.OnClickListener{
	PayByQQDismissListener(Recharge_PayByQQ ac){
		activity = ac;
	}
	final Recharge_PayByQQ activity;

	@Override
	public void onClick(View v) {
		activity.couponDialog.dismiss();
	}
}
