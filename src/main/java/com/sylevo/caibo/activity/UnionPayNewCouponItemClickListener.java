package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

class UnionPayNewCouponItemClickListener implements AdapterView.OnItemClickListener {
	UnionPayNewCouponItemClickListener(Recharge_UnionPay_NewActivity ac) {
		activity = ac;
	}

	final Recharge_UnionPay_NewActivity activity;

	/**
	 * Saves the tapped coupon's title by its index in availableCoupons. Nothing is shown until
	 * confirm.
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		activity.couponSelected = true;
		activity.selectedCoupon = activity.availableCoupons.get(arg2).getName();
	}

}
