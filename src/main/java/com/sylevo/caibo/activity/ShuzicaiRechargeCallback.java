/*
 * On dialog 0, opens RechargeActivity on top of the confirm screen, which stays open. Other ids do
 * nothing, and it returns true.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;

import com.sylevo.cp365.ui.activity.RechargeActivity;
import com.zentarex.control.DialogCallback;

class ShuzicaiRechargeCallback implements DialogCallback {
		ShuzicaiRechargeCallback(ShuzicaiConfirmActivity activity){
			this.activity = activity;
		}
		final ShuzicaiConfirmActivity activity;
		@Override
		public boolean handleAction(int dialogId, Object... params) {
			if (dialogId == 0) {
				Intent i = new Intent(activity, RechargeActivity.class);
				activity.startActivity(i);
			}
			return true;
		}
		
	}
