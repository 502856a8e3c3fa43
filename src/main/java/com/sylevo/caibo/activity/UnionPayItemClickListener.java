package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

class UnionPayItemClickListener implements AdapterView.OnItemClickListener {
	UnionPayItemClickListener(Recharge_UnionPayActivity ac) {
		activity = ac;
	}

	final Recharge_UnionPayActivity activity;

	/**
	 * Remembers the tapped coupon's title by its position in availableCoupons. couponTv changes
	 * only on confirm.
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		activity.couponSelected = true;
		activity.selectedCoupon = activity.availableCoupons.get(arg2).getName();
	}

}
