/*
 * Handles the confirm button of the LianLianTong coupon dialog. When a coupon was picked, it shows
 * "已选择" plus the coupon name on the coupon button, and it dismisses the dialog in both branches.
 * It reads couponSelected and selectedCouponText, which LianLianTongItemClickListener sets.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class LianLianTongConfirmListener implements View.OnClickListener {
    final Recharge_lianliantong lianLianTongActivity;

    LianLianTongConfirmListener(Recharge_lianliantong recharge_lianliantong) {
        lianLianTongActivity = recharge_lianliantong;
    }

    @Override
    public void onClick(View v) {
        if (lianLianTongActivity. couponSelected) {
            // The name is drawn in white at the getDensityBySP(18) size. If it contains "(",
            // everything from that bracket on is wrapped again at getDensityBySP(12), so
            // "立减券(满50)" renders as a large "立减券" and a smaller "(满50)".
            String text = "已选择"
                    + lianLianTongActivity. htmlHelper
                            .buildMarkup(
                                    "#ffffff",
                                    lianLianTongActivity. getDensityBySP(18),
                                    lianLianTongActivity. selectedCouponText.contains("(") ? (lianLianTongActivity. selectedCouponText
                                            .substring(0, lianLianTongActivity. selectedCouponText
                                                    .indexOf("(")) + lianLianTongActivity. htmlHelper
                                            .buildMarkup("#ffffff",
                                                    lianLianTongActivity. getDensityBySP(12),
                                                    lianLianTongActivity. selectedCouponText.substring(lianLianTongActivity. selectedCouponText
                                                            .indexOf("("))))
                                            : lianLianTongActivity. selectedCouponText)
                    + "";
            // The built markup string goes through htmlHelper.parse before it is set on the
            // button.
            lianLianTongActivity. couponButton.setText(lianLianTongActivity. htmlHelper
                    .parse(text));
            lianLianTongActivity. couponDialog.dismiss();
        } else {
            // If no item was tapped, the button label is left untouched.
            lianLianTongActivity. couponDialog.dismiss();
        }
    }
}
