/*
 * Receives the Wow payment result and shows cpparam as a long toast on the activity. The toast
 * appears whatever ret is, since the switch has only a default branch.
 */
package com.sylevo.caibo.activity;

import android.widget.Toast;

public class WowPayResultListener implements
		com.unicom.dcLoader.Utils.UnipayPayResultListener {
	final Recharge_Wow wowActivity;
	public WowPayResultListener(Recharge_Wow recharge_wow) {
		this.wowActivity=recharge_wow;
	}
	@Override
	public void PayResult(String paycode, int ret, int extraid, String cpparam) {
		android.widget.Toast.makeText(wowActivity, cpparam, Toast.LENGTH_LONG).show();
		switch (ret) {
		default:
			break;
		}
	}

}
