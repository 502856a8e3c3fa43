/*
 * Confirms the coupon dialog of Recharge_UnionPay_NewActivity. After a coupon tap, couponTv shows
 * 已选择 and the coupon name as white HTML at 18sp; otherwise the dialog simply closes.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class UnionPayNewCouponConfirmListener implements View.OnClickListener{
	UnionPayNewCouponConfirmListener(Recharge_UnionPay_NewActivity ac){
		activity = ac;
	}
	final Recharge_UnionPay_NewActivity activity;
	@Override
	public void onClick(View v) {
		// couponSelected is set by UnionPayNewCouponItemClickListener, which also fills
		// selectedCoupon.
		if (activity.couponSelected) {
			// For example, "A(B)" renders "A" at 18sp, with "(B)" nested inside it at 12sp.
			if (activity.selectedCoupon.contains("(")) {
				// the part from "(" on is shown in a smaller font inside the main text
				String kk = "已选择"
						+ activity.htmlHelper.buildMarkup("#ffffff",
								activity.getDensityBySP(18), activity.selectedCoupon
										.substring(0, activity.selectedCoupon.indexOf("("))
						+ activity.htmlHelper
								.buildMarkup("#ffffff", activity.getDensityBySP(12),
										activity.selectedCoupon.substring(activity.selectedCoupon
												.indexOf("(")))) + "";
				activity.couponTv.setText(activity.htmlHelper.parse(kk));
			} else {
				String kk = "已选择"
						+ activity.htmlHelper.buildMarkup("#ffffff",
								activity.getDensityBySP(18), activity.selectedCoupon) + "";
				activity.couponTv.setText(activity.htmlHelper.parse(kk));
			}
			activity.couponDialog.dismiss();
		} else {
			activity.couponDialog.dismiss();
		}
	}
}
