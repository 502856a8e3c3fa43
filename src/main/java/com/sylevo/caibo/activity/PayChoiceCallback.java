/*
 * Handles the payment-choice dialog. Action 0 marks a pending payment, then opens Alipay payment
 * for login type "4" and the recharge page for any other login type.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;

import com.sylevo.cp365.ui.activity.RechargeActivity;
import com.zentarex.control.DialogCallback;

/**
 * 钱包、支付宝支付方式选择回调
 */
class PayChoiceCallback implements DialogCallback {

	final BaseActivity activity;

	PayChoiceCallback(BaseActivity activity) {

		this.activity = activity;

	}

	@Override
	public boolean handleAction(int action, Object... params) {

		// Other actions do nothing, but true is still returned for every action.
		if (action == 0) {

			activity.pendingFlag = true;

			final Intent intent = new Intent();

			if (activity.getLoginType().equals("4")) {

				intent.setClass(activity.appContext, AlipayActivity.class); // 进入支付宝支付

			} else {

				intent.setClass(activity.appContext, RechargeActivity.class); // 充值

			}

			activity.startActivity(intent);

		}

		return true;

	}

}
