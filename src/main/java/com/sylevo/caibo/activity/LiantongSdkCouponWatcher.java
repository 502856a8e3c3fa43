/*
 * Recomputes the LiantongSdk screen's available coupons, and the coupon button state, each time
 * the watched text changes. It reads amountEdit and couponList from the activity and fills the
 * activity's availableCouponList, which the item click listener indexes. The button label is reset
 * to "使用优惠码" first, clearing a shown coupon name. Only onTextChanged has a body.
 */
package com.sylevo.caibo.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.sylevo.caibowin.R;
import com.zentarex.common.util.StringUtils;

class LiantongSdkCouponWatcher implements TextWatcher {
    final Recharge_liantongSdk liantongSdkActivity;

    LiantongSdkCouponWatcher(Recharge_liantongSdk recharge_liantongSdk) {
        liantongSdkActivity = recharge_liantongSdk;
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
        liantongSdkActivity. couponButton
                .setText("使用优惠码");
        // Defaults of 0 mean an empty amount counts as 0, and an empty minAmount on the last
        // coupon keeps both bounds at 0.
        int lowerbound = 0;
        int upperbound = 0;
        int value = 0;
        if (liantongSdkActivity. couponList != null
                && liantongSdkActivity. couponList.size() > 0) {
            if (!StringUtils.isEmpty(liantongSdkActivity. amountEdit
                    .getText().toString())) {
                value = liantongSdkActivity.getInt(liantongSdkActivity.amountEdit
                        .getText().toString());
            }

            // The lower bound comes from the last coupon and the upper bound from the first, so
            // couponList is read as sorted by descending minAmount. Thresholds 80, 40, 10 give
            // bounds 10 and 80.
            if (!StringUtils.isEmpty(liantongSdkActivity. couponList.get(
                    liantongSdkActivity. couponList.size() - 1).minAmount)) {
                lowerbound = liantongSdkActivity.getInt(liantongSdkActivity. couponList.get(
                        liantongSdkActivity. couponList.size() - 1).minAmount);
                upperbound = liantongSdkActivity.getInt(liantongSdkActivity. couponList.get(0).minAmount);
            }
            // An amount under the smallest threshold, for example 5, disables the button and
            // leaves availableCouponList as it was.
            if (value < lowerbound) {
                liantongSdkActivity. couponButton.setBackgroundResource(R.drawable.cal_bouns_noclick);
                liantongSdkActivity. couponButton.setEnabled(false);
            } else {
                // Here value is at least lowerbound, so this branch applies when value is above
                // upperbound; 100 against the example offers every coupon.
                if (value < lowerbound || value > upperbound) {
                    liantongSdkActivity. availableCouponList.clear();
                    liantongSdkActivity. availableCouponList.addAll(liantongSdkActivity. couponList);
                    liantongSdkActivity. couponButton.setEnabled(true);
                    liantongSdkActivity. couponButton.setBackgroundResource(R.drawable.yhm_btn_bg);
                } else {
                    liantongSdkActivity. availableCouponList.clear();
                    int index = 0;
                    // Picks the first coupon whose threshold the amount reaches. For 50 with
                    // thresholds 80, 40, 10 that is index 1; with no match, index stays 0.
                    for (int i = 0; i < liantongSdkActivity. couponList.size(); i++) {
                        if (value >= liantongSdkActivity.getInt(liantongSdkActivity. couponList.get(i).minAmount)) {
                            index = i;
                            break;
                        }
                    }
                    // That coupon and all following ones are copied to the front of
                    // availableCouponList, here 40 and 10.
                    for (int i = index; i < liantongSdkActivity. couponList.size(); i++)
                        liantongSdkActivity. availableCouponList.add(i - index, liantongSdkActivity. couponList.get(i));
                    liantongSdkActivity. couponButton.setEnabled(true);
                    liantongSdkActivity. couponButton.setBackgroundResource(R.drawable.yhm_btn_bg);
                }
            }
        } else {
            // When couponList is null or empty, the button is greyed out and disabled.
            liantongSdkActivity. couponButton.setBackgroundResource(R.drawable.cal_bouns_noclick);
            liantongSdkActivity. couponButton.setEnabled(false);
        }
    }
}
