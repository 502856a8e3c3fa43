/*
 * Handles the confirm button of the LiantongSdk coupon dialog. If a coupon was picked, it writes
 * "已选择" and the coupon name onto the coupon button; either way the dialog is then dismissed. Its
 * inputs, couponSelected and selectedCouponText, come from LiantongSdkItemClickListener.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class LiantongSdkConfirmListener implements View.OnClickListener {
    final Recharge_liantongSdk liantongSdkActivity;

    LiantongSdkConfirmListener(Recharge_liantongSdk recharge_liantongSdk) {
        liantongSdkActivity = recharge_liantongSdk;
    }

    @Override
    public void onClick(View v) {
        if (liantongSdkActivity. couponSelected) {
            // The coupon name uses white at the getDensityBySP(18) size. When it contains "(", the
            // part before the bracket stays large and the bracketed rest is wrapped again at
            // getDensityBySP(12), so "折扣(满30)" becomes "折扣" plus a smaller "(满30)".
            String text = "已选择"
                    + liantongSdkActivity. htmlHelper
                            .buildMarkup(
                                    "#ffffff",
                                    liantongSdkActivity.getDensityBySP(18),
                                    liantongSdkActivity. selectedCouponText.contains("(") ? (liantongSdkActivity. selectedCouponText
                                            .substring(0, liantongSdkActivity. selectedCouponText
                                                    .indexOf("(")))+ liantongSdkActivity. htmlHelper
                                            .buildMarkup("#ffffff",
                                                    liantongSdkActivity.getDensityBySP(12),
                                                    liantongSdkActivity. selectedCouponText.substring(liantongSdkActivity. selectedCouponText
                                                            .indexOf("(")))
                                            : liantongSdkActivity. selectedCouponText)
                    + "";
            // htmlHelper.parse converts the markup into the styled text set on the button.
            liantongSdkActivity. couponButton.setText(liantongSdkActivity. htmlHelper
                    .parse(text));
            liantongSdkActivity. couponDialog.dismiss();
        } else {
            // With no coupon tapped, the button keeps its current label.
            liantongSdkActivity. couponDialog.dismiss();
        }
    }
}
