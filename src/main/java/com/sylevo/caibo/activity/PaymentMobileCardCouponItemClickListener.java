/*
 * Stores the tapped coupon's name in selectedCoupon and sets couponSelected. The position indexes
 * availableCoupons, the filtered list the text watcher last built, not allCoupons.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

class PaymentMobileCardCouponItemClickListener implements AdapterView.OnItemClickListener {

	final PaymentByMoblieCardActivity activity;

	PaymentMobileCardCouponItemClickListener(PaymentByMoblieCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.couponSelected = true;
		activity.selectedCoupon = activity.availableCoupons.get(position).getName();
	}
	
}
