/*
 * Records a tapped coupon: sets couponSelected and copies the name of availableCoupons at that
 * position into selectedCoupon, which UnionPayConfirmListener shows in couponTv.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

class UnionPayItemClickListener implements AdapterView.OnItemClickListener {
	UnionPayItemClickListener(Recharge_UnionPayActivity ac) {
		activity = ac;
	}

	final Recharge_UnionPayActivity activity;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.couponSelected = true;
		activity.selectedCoupon = activity.availableCoupons.get(position).getName();
	}

}
