/*
 * Rebuilds the choice of coupons whenever the watched text changes, judged by the amount in
 * amountEdit. It treats allCoupons as sorted by descending minAmount: the first entry's threshold
 * is the upper bound and the last entry's is the lower bound. Below the lower bound the coupon
 * button is disabled. Otherwise availableCoupons is refilled with the coupons whose threshold the
 * amount reaches, and the button is enabled. The coupon item listener picks from the list built
 * here.
 */
package com.sylevo.caibo.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.sylevo.caibowin.R;
import com.zentarex.common.util.StringUtils;

class PaymentMobileCardCouponTextWatcher implements TextWatcher {

	final PaymentByMoblieCardActivity activity;

	PaymentMobileCardCouponTextWatcher(PaymentByMoblieCardActivity activity) {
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
		// Every edit resets the label, replacing any "已选择" text set by the confirm listener;
		// couponSelected and selectedCoupon keep their values.
		activity.couponButton.setText("使用优惠码");
        int charge = 0;
        int minCharge = 0;
        int maxCharge = 0;
        if (activity.allCoupons != null && activity.allCoupons.size() > 0) {
            // An empty amount counts as 0.
            if (!StringUtils.isEmpty(activity.amountEdit.getText().toString())) {
                charge = activity.getInt(activity.amountEdit.getText().toString());
            }
            // If the last coupon's minAmount is empty, both bounds stay 0. An amount of 0 then
            // takes the middle branch, and any positive amount takes the final branch.
            if (!StringUtils.isEmpty(activity.allCoupons.get(activity.allCoupons
                    .size() - 1).minAmount)) {
                minCharge = activity.getInt(activity.allCoupons.get(
                		activity.allCoupons.size() - 1).minAmount);
                maxCharge = activity.getInt(activity.allCoupons.get(0).minAmount);
            }
            if (charge < minCharge) {
                activity.couponButton.setBackgroundResource(R.drawable.cal_bouns_noclick);
                activity.couponButton.setEnabled(false);
            } else if (charge >= minCharge && charge <= maxCharge) {
                // Worked example: with thresholds [100, 50, 20] and an amount of 60, 60 < 100
                // makes k 1, then 60 >= 50 ends the scan. availableCoupons becomes the 50 and 20
                // coupons.
                activity.availableCoupons.clear();
                int k = 0;
                for (int index = 0 ; index < activity.allCoupons.size(); index++) {
                    int servCharge = activity.getInt(activity.allCoupons
                            .get(index).minAmount);
                    if (charge >= servCharge) {
                        break;
                    }
                    k++;
                }
                // no matching coupon: offer the whole list
                if (k >= activity.allCoupons.size()) {
                    k = 0;
                }
                // availableCoupons was just cleared, so add(index - k, …) appends in order,
                // copying allCoupons from k to the end.
                for (int index = k; index < activity.allCoupons.size(); index++) {
                	activity.availableCoupons.add(index - k,
                			activity.allCoupons.get(index));
                }
                activity.couponButton.setEnabled(true);
                activity.couponButton.setBackgroundResource(R.drawable.yhm_btn_bg);
            } else {
            	// Above the largest threshold every coupon applies, and the button is enabled.
            	activity.availableCoupons.clear();
            	activity.availableCoupons.addAll(activity.allCoupons);
            	activity.couponButton.setEnabled(true);
            	activity.couponButton.setBackgroundResource(R.drawable.yhm_btn_bg);
            }

        } else {
            activity.couponButton.setBackgroundResource(R.drawable.cal_bouns_noclick);
            activity.couponButton.setEnabled(false);
        }
		
	}
	
}
