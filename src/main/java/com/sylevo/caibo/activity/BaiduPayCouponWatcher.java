/*
 * Recomputes which coupons the Baidu recharge screen offers, and whether its coupon button is
 * usable, each time the watched text changes. It reads amountEdit and couponList from the activity
 * and writes the filtered coupons into the activity's availableCouponList. It also resets the
 * button label, which drops any coupon name shown there. Only onTextChanged does work; the other
 * two TextWatcher methods are empty.
 */
package com.sylevo.caibo.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.sylevo.caibowin.R;
import com.zentarex.common.util.StringUtils;

class BaiduPayCouponWatcher implements TextWatcher {
    final Recharge_baidupay baiduPayActivity;

    BaiduPayCouponWatcher(Recharge_baidupay recharge_baidupay) {
        baiduPayActivity = recharge_baidupay;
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
        baiduPayActivity. couponButton
                .setText("使用优惠码");
        // Bounds and amount start at 0, so an empty amount field counts as 0, and an empty
        // minAmount on the last coupon leaves both bounds at 0.
        int lowerbound = 0;
        int upperbound = 0;
        int value = 0;
        if (baiduPayActivity. couponList != null
                && baiduPayActivity. couponList.size() > 0) {
            if (!StringUtils.isEmpty(baiduPayActivity. amountEdit
                    .getText().toString())) {
                value = baiduPayActivity. getInt(baiduPayActivity. amountEdit
                        .getText().toString());
            }

            // The last entry's minAmount is taken as the lower bound and the first entry's as the
            // upper bound, so the list is read as running from the largest threshold down.
            // Example: thresholds 100, 50, 20 give lowerbound 20 and upperbound 100.
            if (!StringUtils.isEmpty(baiduPayActivity. couponList.get(
                    baiduPayActivity. couponList.size() - 1).minAmount)) {
                lowerbound = baiduPayActivity. getInt(baiduPayActivity. couponList.get(
                        baiduPayActivity. couponList.size() - 1).minAmount);
                upperbound = baiduPayActivity. getInt(baiduPayActivity. couponList.get(0).minAmount);
            }
            // An amount below the smallest threshold, such as 10 with the example list, disables
            // the button and leaves availableCouponList unchanged.
            if (value < lowerbound) {
                baiduPayActivity. couponButton.setBackgroundResource(R.drawable.cal_bouns_noclick);
                baiduPayActivity. couponButton.setEnabled(false);
            } else {
                // This is reached only with value >= lowerbound, so the branch is taken when value
                // exceeds upperbound; an amount of 150 offers the whole list.
                if (value < lowerbound || value > upperbound) {
                    baiduPayActivity. availableCouponList.clear();
                    baiduPayActivity. availableCouponList.addAll(baiduPayActivity. couponList);
                    baiduPayActivity. couponButton.setEnabled(true);
                    baiduPayActivity. couponButton.setBackgroundResource(R.drawable.yhm_btn_bg);
                } else {
                    baiduPayActivity. availableCouponList.clear();
                    int index = 0;
                    // Finds the first coupon whose threshold the amount meets. With 60 and
                    // thresholds 100, 50, 20 that is index 1; if nothing matches, index stays 0.
                    for (int i = 0; i < baiduPayActivity. couponList.size(); i++) {
                        if (value >= baiduPayActivity. getInt(baiduPayActivity. couponList.get(i).minAmount)) {
                            index = i;
                            break;
                        }
                    }
                    // Copies that coupon and every later one to the front of availableCouponList,
                    // giving 50 and 20 in the example.
                    for (int i = index; i < baiduPayActivity. couponList.size(); i++)
                        baiduPayActivity. availableCouponList.add(i - index, baiduPayActivity. couponList.get(i));
                    baiduPayActivity. couponButton.setEnabled(true);
                    baiduPayActivity. couponButton.setBackgroundResource(R.drawable.yhm_btn_bg);
                }
            }
        } else {
            // A null or empty coupon list greys out and disables the button.
            baiduPayActivity. couponButton.setBackgroundResource(R.drawable.cal_bouns_noclick);
            baiduPayActivity. couponButton.setEnabled(false);
        }
    }
}
