/*
 * Rebuilds the coupon button each time the amount text changes. The label is reset first. The
 * button is then disabled when there are no coupons or the amount is below the smallest limit.
 * Otherwise it is enabled and availableCoupons is rebuilt from couponList. Amounts above the
 * largest limit get every coupon; amounts in range get the tail of the list, starting at the first
 * coupon whose limit the amount reaches.
 */
package com.sylevo.caibo.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.sylevo.caibowin.R;
import com.zentarex.common.util.StringUtils;

class BonusCodeWatcher implements TextWatcher {

    final CreditCardChargeActivity activity;

    BonusCodeWatcher(CreditCardChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.couponButton.setText("使用优惠码");

        if (activity.couponList != null && activity.couponList.size() > 0) {
            // An empty amount field counts as 0.
            int money = 0;
            if (!StringUtils.isNull(activity.moneyInput.getText().toString())) {
                money = activity.getInt(activity.moneyInput.getText().toString());
            }
            // coupons are ordered from the highest to the lowest limit
            int min = 0;
            int max = 0;
            if (!StringUtils
                    .isNull(activity.couponList.get(activity.couponList.size() - 1).minAmount)) {
                min = activity.getInt(activity.couponList.get(activity.couponList.size() - 1).minAmount);
                max = activity.getInt(activity.couponList.get(0).minAmount);
            }
            if (money < min) {
                activity.couponButton.setBackgroundResource(R.drawable.cal_bouns_noclick);
                activity.couponButton.setEnabled(false);
            } else if (money < min || money > max) {
                activity.availableCoupons.clear();
                activity.availableCoupons.addAll(activity.couponList);
                activity.couponButton.setEnabled(true);
                activity.couponButton.setBackgroundResource(R.drawable.yhm_btn_bg);
            } else {
                activity.availableCoupons.clear();
                // Example: with limits 500, 200, 100 and an amount of 300, the scan stops at index
                // 1, so availableCoupons becomes the 200 and 100 coupons.
                int index = 0;
                while (index < activity.couponList.size()) {
                    int p = activity.getInt(activity.couponList.get(index).minAmount);
                    if (money >= p) {
                        break;
                    }
                    index++;
                }
                // If no limit is reached, the scan restarts from index 0 and the whole list is
                // used.
                if (index >= activity.couponList.size()) {
                    index = 0;
                }

                for (int i = index; i < activity.couponList.size(); i++) {
                    activity.availableCoupons.add(i - index, activity.couponList.get(i));
                }
                activity.couponButton.setEnabled(true);
                activity.couponButton.setBackgroundResource(R.drawable.yhm_btn_bg);
            }
        } else {
            activity.couponButton.setBackgroundResource(R.drawable.cal_bouns_noclick);
            activity.couponButton.setEnabled(false);
        }
    }
}
