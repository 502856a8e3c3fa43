/*
 * Recomputes, on every change to the amount typed in AlipayActivity, which coupons can be used.
 * The code treats couponList as sorted by minAmount from highest first to lowest last. It fills
 * yhmItems with the coupons whose minimum the amount reaches and enables the coupon button. The
 * button is disabled when the amount is below the lowest minimum or when couponList is null or
 * empty.
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.util.StringUtils;
import android.text.Editable;
import android.text.TextWatcher;

import com.sylevo.caibowin.R;

/**
 * 充值金额输入改变时刷新可用的优惠码
 * 
 */
class CouponTextWatcher implements TextWatcher {

	final AlipayActivity activity;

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
		int money = -1;
		int Max = 0;
		int Min = 0;
		if (activity.couponList != null && activity.couponList.size() > 0) {

			if (!com.zentarex.common.util.StringUtils.isEmpty(activity.amountEditText.getText().toString())) {
				money = activity.getInt(activity.amountEditText.getText().toString());
			} else {
				money = 0;
			}
			// Min comes from the last coupon and Max from the first; if the last minAmount is
			// empty, both stay 0.
			if (!com.zentarex.common.util.StringUtils
					.isEmpty(activity.couponList.get(activity.couponList.size() - 1).minAmount)) {
				Min = activity.getInt(activity.couponList.get(activity.couponList.size() - 1).minAmount);
				Max = activity.getInt(activity.couponList.get(0).minAmount);
			} else {
				Min = 0;
			}
			if (money < Min) {// 如果输入的充值金额小于最小的代优卷面额
				activity.couponButton.setBackgroundResource(R.drawable.cal_bouns_noclick);
				// Disabling leaves yhmItems as the previous change filled it.
				activity.couponButton.setEnabled(false);
			} else if (money >= Min && money <= Max) {
				activity.yhmItems.clear();
				int num = 0;
				// Finds the first coupon whose minimum the amount reaches, then copies it and
				// every coupon after it. For example, minimums 100, 50 and 20 with an amount of 60
				// give num 1 and yhmItems 50, 20.
				for (int i = 0; i < activity.couponList.size(); i++) {
					if (money >= activity.getInt(activity.couponList.get(i).minAmount)) {
						num = i;
						break;
					}
				}
				for (int j = num; j < activity.couponList.size(); j++) {
					activity.yhmItems.add(j - num, activity.couponList.get(j));
				}
				activity.couponButton.setEnabled(true);
				activity.couponButton.setBackgroundResource(R.drawable.yhm_btn_bg);
			} else if (money > Max) {
				activity.yhmItems.clear();
				activity.yhmItems.addAll(activity.couponList);
				activity.couponButton.setEnabled(true);
				activity.couponButton.setBackgroundResource(R.drawable.yhm_btn_bg);
			}
		} else {// couponList为空
			activity.couponButton.setBackgroundResource(R.drawable.cal_bouns_noclick);
			activity.couponButton.setEnabled(false);// 置为不可点击状态
		}
	}

	CouponTextWatcher(AlipayActivity activity) {
		this.activity = activity;
	}
}
