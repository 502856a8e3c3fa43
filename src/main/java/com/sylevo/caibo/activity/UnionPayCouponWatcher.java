/*
 * Keeps the coupon button of Recharge_UnionPayActivity in step with the entered amount by
 * comparing it with the minAmount limits in couponList, which the code reads as ordered from
 * highest at index 0 to lowest at the end. Each change either disables the button or refills
 * availableCoupons with the reachable coupons and enables it.
 */
package com.sylevo.caibo.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.sylevo.caibowin.R;
import com.zentarex.common.util.StringUtils;

class UnionPayCouponWatcher implements TextWatcher {
	UnionPayCouponWatcher(Recharge_UnionPayActivity activity) {
		this.activity = activity;
	}

	final Recharge_UnionPayActivity activity;

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Any edit drops a coupon that is shown as chosen.
		activity.couponTv.setText("使用优惠码");
		if ((activity.couponList != null) && (activity.couponList.size() > 0)) {
			// The amount comes from lastResultTipTv, not from s; an empty field counts as 0.
			String tips = activity.lastResultTipTv.getText().toString();
			int comTips = 0;
			int min = 0;
			int max = 0;
			if (!StringUtils.isNullOrEmpty(tips)) {
				comTips = activity.getInt(activity.lastResultTipTv.getText().toString());
			}
			// min is the last coupon's limit and max is the first's; an empty last limit leaves
			// both at 0.
			if (!StringUtils.isNullOrEmpty(activity.couponList.get(activity.couponList.size() - 1).minAmount)) {
				min = activity.getInt(activity.couponList.get(activity.couponList.size() - 1).minAmount);
				max = activity.getInt(activity.couponList.get(0).minAmount);
			}
			// With limits [100, 50, 20], min is 20 and max is 100, so an amount of 10 disables the
			// button.
			if (comTips < min) {
				activity.couponTv.setBackgroundResource(R.drawable.cal_bouns_noclick);
				activity.couponTv.setEnabled(false);
			} else if ((comTips >= min) && (comTips <= max)) {
				activity.availableCoupons.clear();
				// index of the first coupon whose limit the amount reaches
				int mMaxValue = 0;
				// An amount of 60 first reaches 50 at index 1, which leaves the coupons limited 50
				// and 20.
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
				// Above the highest limit every coupon applies, and the button is enabled.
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
