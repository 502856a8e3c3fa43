/*
 * Handles the confirm button of the WeiXin coupon dialog. When a coupon was chosen, it shows "已选择"
 * and the coupon name on the coupon button, then dismisses the dialog in both cases. It uses
 * couponSelected and selectedCouponText set by WeiXinItemClickListener.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class WeiXinConfirmListener implements View.OnClickListener {
    final Recharge_WeiXin weiXinActivity;

    WeiXinConfirmListener(Recharge_WeiXin recharge_weixin) {
        weiXinActivity = recharge_weixin;
    }

    @Override
    public void onClick(View v) {
        if (weiXinActivity. couponSelected) {
            // The name is white at the getDensityBySP(18) size. Text from the first "(" on is
            // nested at getDensityBySP(12), so "红包(满20)" shows "红包" large and "(满20)" small.
            String text = "已选择"
                    + weiXinActivity. htmlHelper
                            .buildMarkup(
                                    "#ffffff",
                                    weiXinActivity. getDensityBySP(18),
                                    weiXinActivity. selectedCouponText.contains("(") ? (weiXinActivity. selectedCouponText
                                            .substring(0, weiXinActivity. selectedCouponText
                                                    .indexOf("("))+weiXinActivity. htmlHelper
                                            .buildMarkup("#ffffff",
                                                    weiXinActivity. getDensityBySP(12),
                                                    weiXinActivity. selectedCouponText.substring(weiXinActivity. selectedCouponText
                                                            .indexOf("("))))
                                            : weiXinActivity. selectedCouponText)
                    + "";
            // htmlHelper.parse converts the markup into displayable button text.
            weiXinActivity. couponButton.setText(weiXinActivity. htmlHelper
                    .parse(text));
            weiXinActivity. couponDialog.dismiss();
        } else {
            // No coupon tapped: the label stays as it is.
            weiXinActivity. couponDialog.dismiss();
        }
    }
}
