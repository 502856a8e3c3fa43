/*
 * Records a tapped coupon: sets couponSelected and stores the name at that position of
 * availableCoupons in selectedCoupon, for UnionPayNewCouponConfirmListener to show.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

class UnionPayNewCouponItemClickListener implements AdapterView.OnItemClickListener {
	UnionPayNewCouponItemClickListener(Recharge_UnionPay_NewActivity ac) {
		activity = ac;
	}

	final Recharge_UnionPay_NewActivity activity;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.couponSelected = true;
		activity.selectedCoupon = activity.availableCoupons.get(position).getName();
	}

}
