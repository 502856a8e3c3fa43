/*
 * Dialog callback that starts RechargeActivity when the action index is 0. Any other index does
 * nothing, and the method returns true in every case.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;

import com.sylevo.cp365.ui.activity.RechargeActivity;
import com.zentarex.control.DialogCallback;

class RechargeResultCallback implements DialogCallback {
	final BeiDanQRActivity activity;

	RechargeResultCallback(BeiDanQRActivity beiDanQRActivity) {
		activity = beiDanQRActivity;
	}

	@Override
	public boolean handleAction(int i, Object... aobj) {
		if (i == 0) {
			Intent intent = new Intent(activity, RechargeActivity.class);
			activity.startActivity(intent);
		}
		return true;
	}

}
