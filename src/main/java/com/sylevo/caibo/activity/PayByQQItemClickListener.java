/*
 * Records a tapped coupon: sets couponSelected and copies the name of availableCoupons at that
 * position into selectedCoupon, which PayByQQConfirmListener shows on couponButton.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

class PayByQQItemClickListener implements AdapterView.OnItemClickListener {
	PayByQQItemClickListener(Recharge_PayByQQ ac) {
		activity = ac;
	}

	final Recharge_PayByQQ activity;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.couponSelected = true;
		activity.selectedCoupon = activity.availableCoupons.get(position).getName();
	}

}
