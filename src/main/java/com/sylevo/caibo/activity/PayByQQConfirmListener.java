package com.sylevo.caibo.activity;

import android.view.View;

class PayByQQConfirmListener implements View.OnClickListener{
	PayByQQConfirmListener(Recharge_PayByQQ ac){
		activity = ac;
	}
	final Recharge_PayByQQ activity;

	/**
	 * Shows the picked coupon as HTML on couponButton at 18sp, with any part from "(" on at 12sp. The
	 * dialog closes either way.
	 */
	@Override
	public void onClick(View v) {
		if (activity.couponSelected) {
			// contains("(") makes indexOf at least 0, so both substring calls stay in range.
			if (activity.selectedCoupon.contains("(")) {
				// the part from "(" on is shown in a smaller font inside the main text
				String kk = "已选择" + activity.htmlHelper.buildMarkup("#ffffff", activity.getDensityBySP(18), activity.selectedCoupon.substring(0, activity.selectedCoupon.indexOf("("))
						+ activity.htmlHelper.buildMarkup("#ffffff", activity.getDensityBySP(12), activity.selectedCoupon.substring(activity.selectedCoupon.indexOf("(")))) + "";
				activity.couponButton.setText(activity.htmlHelper.parse(kk));
			} else {
				String kk = "已选择" + activity.htmlHelper.buildMarkup("#ffffff", activity.getDensityBySP(18), activity.selectedCoupon) + "";
				activity.couponButton.setText(activity.htmlHelper.parse(kk));
			}
			activity.couponDialog.dismiss();
		} else {
			activity.couponDialog.dismiss();
		}
	}
}
