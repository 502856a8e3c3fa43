/*
 * Confirms the coupon picker. When couponSelected is set, it labels couponButton with "已选择" and
 * the selected coupon's name as markup. The dialog is dismissed in both branches.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class PaymentMobileCardConfirmListener implements View.OnClickListener {

	final PaymentByMoblieCardActivity activity;

	PaymentMobileCardConfirmListener(PaymentByMoblieCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.couponSelected) {
			// A name with "(" is split at its first "(": the head is drawn at 18sp and the rest,
			// from "(" on, is nested at 12sp. Otherwise the whole name is drawn at 18sp.
			String html = "已选择"
					+ activity.htmlHelper.buildMarkup("#ffffff",
							activity.getDensityBySP(18), 
							(activity.selectedCoupon.contains("(")) 
							? 
							activity.selectedCoupon.substring(0, activity.selectedCoupon.indexOf("(")) + activity.htmlHelper.buildMarkup("#ffffff",
								activity.getDensityBySP(12), activity.selectedCoupon.substring(activity.selectedCoupon.indexOf("("))) :
									(activity.selectedCoupon))
									 + "";
			activity.couponButton.setText(activity.htmlHelper.parse(html));
			activity.couponDialog.dismiss();
		} else {
			activity.couponDialog.dismiss();
		}
	}
	
}
