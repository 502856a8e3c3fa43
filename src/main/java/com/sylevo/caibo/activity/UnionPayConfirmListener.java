/*
 * Confirms the coupon dialog of Recharge_UnionPayActivity. If a coupon was tapped, couponTv shows
 * 已选择 followed by its name as white HTML at 18sp; the dialog closes either way.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class UnionPayConfirmListener implements View.OnClickListener {
	UnionPayConfirmListener(Recharge_UnionPayActivity ac) {
		activity = ac;
	}

	final Recharge_UnionPayActivity activity;

	@Override
	public void onClick(View v) {
		// The 已选择 prefix is what UnionPaySubmitListener looks for when it reads the coupon back
		// out of couponTv.
		if (activity.couponSelected) {
			// A name like "A(B)" becomes "A" at 18sp, with "(B)" nested inside it at 12sp.
			if (activity.selectedCoupon.contains("(")) {
				// the part from "(" on is shown in a smaller font inside the main text
				String kk = "已选择" + activity.htmlHelper.buildMarkup("#ffffff",
						activity.getDensityBySP(18), activity.selectedCoupon
								.substring(0, activity.selectedCoupon.indexOf("("))
						+ activity.htmlHelper.buildMarkup("#ffffff", activity.getDensityBySP(12),
								activity.selectedCoupon.substring(activity.selectedCoupon.indexOf("(")))) + "";
				activity.couponTv.setText(activity.htmlHelper.parse(kk));
			} else {
				String kk = "已选择" + activity.htmlHelper.buildMarkup("#ffffff",
						activity.getDensityBySP(18), activity.selectedCoupon) + "";
				activity.couponTv.setText(activity.htmlHelper.parse(kk));
			}
			activity.couponDialog.dismiss();
		} else {
			activity.couponDialog.dismiss();
		}
	}

}
