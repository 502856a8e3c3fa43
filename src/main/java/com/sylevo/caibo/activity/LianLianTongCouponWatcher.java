/*
 * Filters the LianLianTong coupon list against the current amount whenever the watched text
 * changes, and enables or disables the coupon button to match. Unlike the other recharge screens,
 * it reads the amount from lastResultTv rather than an edit field. Results go into the activity's
 * shared availableCouponList, which the item click listener later indexes. The button label is
 * reset first, so a previously confirmed coupon name disappears.
 */
package com.sylevo.caibo.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.sylevo.caibowin.R;
import com.zentarex.common.util.StringUtils;

class LianLianTongCouponWatcher implements TextWatcher {
    final Recharge_lianliantong lianLianTongActivity;

    LianLianTongCouponWatcher(Recharge_lianliantong recharge_lianliantong) {
        lianLianTongActivity = recharge_lianliantong;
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
        lianLianTongActivity. couponButton
                .setText("使用优惠码");
        // All three start at 0: an empty amount reads as 0, and an empty minAmount on the last
        // coupon keeps both bounds at 0.
        int lowerbound = 0;
        int upperbound = 0;
        int value = 0;
        if (lianLianTongActivity. couponList != null
                && lianLianTongActivity. couponList.size() > 0) {
            if (!StringUtils.isEmpty(lianLianTongActivity. lastResultTv
                    .getText().toString())) {
                value = lianLianTongActivity.getInt(lianLianTongActivity.lastResultTv
                        .getText().toString());
            }

            // The last coupon's minAmount is the lower bound and the first coupon's the upper
            // bound, so the list is expected from the highest threshold to the lowest. Thresholds
            // 200, 100, 30 give bounds 30 and 200.
            if (!StringUtils.isEmpty(lianLianTongActivity. couponList.get(
                    lianLianTongActivity. couponList.size() - 1).minAmount)) {
                lowerbound = lianLianTongActivity.getInt(lianLianTongActivity. couponList.get(
                        lianLianTongActivity. couponList.size() - 1).minAmount);
                upperbound = lianLianTongActivity.getInt(lianLianTongActivity. couponList.get(0).minAmount);
            }
            // An amount below the lowest threshold, such as 20, disables the button, and
            // availableCouponList keeps its old contents.
            if (value < lowerbound) {
                lianLianTongActivity. couponButton.setBackgroundResource(R.drawable.cal_bouns_noclick);
                lianLianTongActivity. couponButton.setEnabled(false);
            } else {
                // Since value >= lowerbound here, this branch runs when value is above upperbound;
                // an amount of 300 makes every coupon available.
                if (value < lowerbound || value > upperbound) {
                    lianLianTongActivity. availableCouponList.clear();
                    lianLianTongActivity. availableCouponList.addAll(lianLianTongActivity. couponList);
                    lianLianTongActivity. couponButton.setEnabled(true);
                    lianLianTongActivity. couponButton.setBackgroundResource(R.drawable.yhm_btn_bg);
                } else {
                    lianLianTongActivity. availableCouponList.clear();
                    int index = 0;
                    // Stops at the first coupon whose threshold the amount reaches. With 120 and
                    // thresholds 200, 100, 30 that is index 1; index stays 0 if none qualifies.
                    for (int i = 0; i < lianLianTongActivity. couponList.size(); i++) {
                        if (value >= lianLianTongActivity.getInt(lianLianTongActivity. couponList.get(i).minAmount)) {
                            index = i;
                            break;
                        }
                    }
                    // Copies that coupon and the rest after it to the start of
                    // availableCouponList, giving 100 and 30 in the example.
                    for (int i = index; i < lianLianTongActivity. couponList.size(); i++)
                        lianLianTongActivity. availableCouponList.add(i - index, lianLianTongActivity. couponList.get(i));
                    lianLianTongActivity. couponButton.setEnabled(true);
                    lianLianTongActivity. couponButton.setBackgroundResource(R.drawable.yhm_btn_bg);
                }
            }
        } else {
            // A null or empty coupon list leaves the button greyed out and disabled.
            lianLianTongActivity. couponButton.setBackgroundResource(R.drawable.cal_bouns_noclick);
            lianLianTongActivity. couponButton.setEnabled(false);
        }
    }
}
