/*
 * Filters the WeiXin coupon list by the entered amount each time the watched text changes, and
 * sets whether the coupon button can be pressed. It reads amountEdit and couponList and writes
 * matches into availableCouponList, which WeiXinItemClickListener indexes. The label is reset
 * first, so a confirmed coupon name is cleared. Only onTextChanged has a body.
 */
package com.sylevo.caibo.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.sylevo.caibowin.R;
import com.zentarex.common.util.StringUtils;

class WeiXinCouponWatcher implements TextWatcher {
    final Recharge_WeiXin weiXinActivity;

    WeiXinCouponWatcher(Recharge_WeiXin recharge_weixin) {
        weiXinActivity = recharge_weixin;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        weiXinActivity. couponButton
                .setText("使用优惠码");
        // Zero defaults make an empty amount count as 0, and leave both bounds at 0 when the last
        // coupon's minAmount is empty.
        int lowerbound = 0;
        int upperbound = 0;
        int value = 0;
        if (weiXinActivity. couponList != null
                && weiXinActivity. couponList.size() > 0) {
            if (!StringUtils.isEmpty(weiXinActivity. amountEdit
                    .getText().toString())) {
                value = weiXinActivity. getInt(weiXinActivity. amountEdit
                        .getText().toString());
            }

            // The lower bound is read from the last coupon and the upper bound from the first,
            // treating the list as highest threshold first. Thresholds 60, 30, 10 give bounds 10
            // and 60.
            if (!StringUtils.isEmpty(weiXinActivity. couponList.get(
                    weiXinActivity. couponList.size() - 1).minAmount)) {
                lowerbound = weiXinActivity. getInt(weiXinActivity. couponList.get(
                        weiXinActivity. couponList.size() - 1).minAmount);
                upperbound = weiXinActivity. getInt(weiXinActivity. couponList.get(0).minAmount);
            }
            // An amount under the lowest threshold, such as 8, disables the button without
            // touching availableCouponList.
            if (value < lowerbound) {
                weiXinActivity. couponButton.setBackgroundResource(R.drawable.cal_bouns_noclick);
                weiXinActivity. couponButton.setEnabled(false);
            } else {
                // value >= lowerbound holds here, so this branch runs for amounts above
                // upperbound, such as 90, and offers the whole list.
                if (value < lowerbound || value > upperbound) {
                    weiXinActivity. availableCouponList.clear();
                    weiXinActivity. availableCouponList.addAll(weiXinActivity. couponList);
                    weiXinActivity. couponButton.setEnabled(true);
                    weiXinActivity. couponButton.setBackgroundResource(R.drawable.yhm_btn_bg);
                } else {
                    weiXinActivity. availableCouponList.clear();
                    int index = 0;
                    // Finds the first coupon the amount qualifies for. For 40 against 60, 30, 10
                    // that is index 1; index stays 0 if none qualifies.
                    for (int i = 0; i < weiXinActivity. couponList.size(); i++) {
                        if (value >= weiXinActivity. getInt(weiXinActivity. couponList.get(i).minAmount)) {
                            index = i;
                            break;
                        }
                    }
                    // That coupon and those after it fill availableCouponList from index 0, giving
                    // 30 and 10.
                    for (int i = index; i < weiXinActivity. couponList.size(); i++)
                        weiXinActivity. availableCouponList.add(i - index, weiXinActivity. couponList.get(i));
                    weiXinActivity. couponButton.setEnabled(true);
                    weiXinActivity. couponButton.setBackgroundResource(R.drawable.yhm_btn_bg);
                }
            }
        } else {
            // With no coupons loaded, the button is greyed out and disabled.
            weiXinActivity. couponButton.setBackgroundResource(R.drawable.cal_bouns_noclick);
            weiXinActivity. couponButton.setEnabled(false);
        }
    }
}
