/*
 * Closes couponDialog of Recharge_UnionPay_NewActivity on any click, whatever view was pressed.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class UnionPayNewCouponDismissListener implements View.OnClickListener{
	UnionPayNewCouponDismissListener(Recharge_UnionPay_NewActivity ac){
		activity = ac;
	}
	final Recharge_UnionPay_NewActivity activity;
	@Override
	public void onClick(View v) {
		activity.couponDialog.dismiss();
	}
}
