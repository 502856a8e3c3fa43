/*
 * On confirm, if a coupon was picked, writes "已选择" followed by the coupon name as HTML markup into
 * the coupon button, then closes the dialog. With no pick it only closes the dialog.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class CouponConfirmListener implements View.OnClickListener {
    final CreditCardChargeActivity activity;

    CouponConfirmListener(CreditCardChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.couponSelected) {
            String fontColor = "#ffffff";
            // 18 and 12 are sp sizes converted through getDensityBySP: the first is for the whole
            // name, the second for its bracketed suffix.
            int preLen = 18;
            int suffixLen = 12;

            // the part from "(" on is shown in a smaller font
            String l = "";
            if (activity.selectedCoupon.contains("(")) {
                // Example: "A(B)" becomes "A" followed by markup that wraps "(B)" in the smaller
                // size.
                l = activity.selectedCoupon.substring(0, activity.selectedCoupon.indexOf("("))
                        + activity.htmlHelper.buildMarkup(
                        fontColor,
                        activity.getDensityBySP(suffixLen),
                        activity.selectedCoupon
                                .substring(activity.selectedCoupon.indexOf("(")));
            } else {
                l = activity.selectedCoupon;
            }
            String value = "已选择" + activity.htmlHelper.buildMarkup(fontColor,
                    activity.getDensityBySP(preLen), l) + "";
            activity.couponButton.setText(activity.htmlHelper.parse(value));
            activity.couponDialog.dismiss();
        } else {
            activity.couponDialog.dismiss();
        }

    }
}
