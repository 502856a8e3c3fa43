/*
 * Dialog callback that opens RechargeActivity from the ShiSiChangQR screen when action 0 is
 * chosen; every action returns true.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;

import com.sylevo.cp365.ui.activity.RechargeActivity;
import com.zentarex.control.DialogCallback;

class ShiSiChangQRRechargeCallback implements DialogCallback {
	final ShiSiChangQRActivity activity;

	ShiSiChangQRRechargeCallback(ShiSiChangQRActivity activity) {
		this.activity = activity;
	}

	public boolean handleAction(int action, Object... values) {
		if (action == 0) {
			Intent intent = new Intent(activity,
					RechargeActivity.class);
			activity.startActivity(intent);
		}
		return true;
	}
}
