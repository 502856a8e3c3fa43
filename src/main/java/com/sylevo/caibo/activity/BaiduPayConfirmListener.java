/*
 * Handles the confirm button of the Baidu recharge coupon dialog. If a coupon was picked, it
 * writes that pick into the coupon button as styled markup, and in every case it closes the
 * dialog. It depends on couponSelected and selectedCouponText, which BaiduPayItemClickListener
 * sets.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class BaiduPayConfirmListener implements View.OnClickListener {
    final Recharge_baidupay baiduPayActivity;

    BaiduPayConfirmListener(Recharge_baidupay recharge_baidupay) {
        baiduPayActivity = recharge_baidupay;
    }

    @Override
    public void onClick(View v) {
        if (baiduPayActivity. couponSelected) {
            // The label is "已选择" followed by the coupon name in white at the getDensityBySP(18)
            // size. When the name contains "(", the text from that bracket onward is nested at the
            // smaller getDensityBySP(12) size, so "满减(满100)" splits into "满减" and "(满100)".
            String text = "已选择"
                    + baiduPayActivity. htmlHelper
                            .buildMarkup(
                                    "#ffffff",
                                    baiduPayActivity. getDensityBySP(18),
                                    baiduPayActivity. selectedCouponText.contains("(") ? (baiduPayActivity. selectedCouponText
                                            .substring(0, baiduPayActivity. selectedCouponText
                                                    .indexOf("("))+baiduPayActivity. htmlHelper
                                            .buildMarkup("#ffffff",
                                                    baiduPayActivity. getDensityBySP(12),
                                                    baiduPayActivity. selectedCouponText.substring(baiduPayActivity. selectedCouponText
                                                            .indexOf("("))))
                                            : baiduPayActivity. selectedCouponText)
                    + "";
            // htmlHelper.parse turns the markup string into the text the button shows.
            baiduPayActivity. couponButton.setText(baiduPayActivity. htmlHelper
                    .parse(text));
            baiduPayActivity. couponDialog.dismiss();
        } else {
            // With nothing chosen the button keeps whatever label it already has.
            baiduPayActivity. couponDialog.dismiss();
        }
    }
}
