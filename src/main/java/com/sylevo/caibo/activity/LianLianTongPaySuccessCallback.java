/*
 * Callback of the payment success dialog. On action code 0 it sets RESULT_OK on the LianLianTong
 * activity, reached through the handler, and finishes it; every code returns true.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;

class LianLianTongPaySuccessCallback implements com.zentarex.control.DialogCallback {
    final LianLianTongPayHandler payHandler;

    LianLianTongPaySuccessCallback(LianLianTongPayHandler lianlianToapayhandler) {
		this.payHandler = lianlianToapayhandler;
	}

	@Override
	public boolean handleAction(int what, Object... args) {
		// Any other action code leaves the activity open.
		if (what == 0) {
			payHandler.lianLianTongActivity.setResult(Activity.RESULT_OK);
			payHandler.lianLianTongActivity.finish();
		}
		return true;
    }
}
