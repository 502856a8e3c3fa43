/*
 * Enables or disables the coupon button of Recharge_UnionPay_NewActivity as amountEt changes. It
 * measures the amount against the minAmount limits of couponList, which the code reads as highest
 * at index 0 and lowest at the end, and copies the reachable coupons into availableCoupons.
 */
package com.sylevo.caibo.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.sylevo.caibowin.R;
import com.zentarex.common.util.StringUtils;

class UnionPayNewCouponWatcher implements TextWatcher {
	UnionPayNewCouponWatcher(Recharge_UnionPay_NewActivity activity) {
		this.activity = activity;
	}

	final Recharge_UnionPay_NewActivity activity;

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Each edit puts back the default label, dropping any coupon shown as chosen.
		activity.couponTv.setText("使用优惠码");
		if ((activity.couponList != null) && (activity.couponList.size() > 0)) {
			// The amount is taken from amountEt rather than s, and an empty field counts as 0.
			String tips = activity.amountEt.getText().toString();
			int comTips = 0;
			int min = 0;
			int max = 0;
			if (!StringUtils.isNullOrEmpty(tips)) {
				comTips = activity.getInt(activity.amountEt.getText().toString());
			}
			// min comes from the last coupon and max from the first; if the last limit is empty,
			// both remain 0.
			if (!StringUtils.isNullOrEmpty(activity.couponList.get(activity.couponList.size() - 1).minAmount)) {
				min = activity.getInt(activity.couponList.get(activity.couponList.size() - 1).minAmount);
				max = activity.getInt(activity.couponList.get(0).minAmount);
			}
			// With limits [80, 30], min is 30 and max is 80; an amount of 20 disables the button,
			// and 100 offers both coupons.
			if (comTips < min) {
				activity.couponTv.setBackgroundResource(R.drawable.cal_bouns_noclick);
				activity.couponTv.setEnabled(false);
			} else if ((comTips >= min) && (comTips <= max)) {
				activity.availableCoupons.clear();
				// index of the first coupon whose limit the amount reaches
				int mMaxValue = 0;
				// With those limits, an amount of 50 first reaches 30 at index 1, so only that
				// coupon is offered.
				for (int index = 0; index < activity.couponList.size(); index++) {
					if (comTips >= activity.getInt(activity.couponList.get(index).minAmount)) {
						mMaxValue = index;
						break;
					}
				}
				for (int i = mMaxValue; i < activity.couponList.size(); i++) {
					activity.availableCoupons.add(i - mMaxValue, activity.couponList.get(i));
				}
				activity.couponTv.setEnabled(true);
				activity.couponTv.setBackgroundResource(R.drawable.yhm_btn_bg);
			} else {
				// Above the highest limit every coupon is offered, and the button is enabled.
				activity.availableCoupons.clear();
				activity.availableCoupons.addAll(activity.couponList);
				activity.couponTv.setEnabled(true);
				activity.couponTv.setBackgroundResource(R.drawable.yhm_btn_bg);
			}
		} else {
			activity.couponTv.setBackgroundResource(R.drawable.cal_bouns_noclick);
			activity.couponTv.setEnabled(false);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
