/*
 * Dialog callback that ignores the action index and the arguments and always returns true without
 * doing anything else.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class NoopResultCallback implements DialogCallback {
	final BeiDanQRActivity activity;

	NoopResultCallback(BeiDanQRActivity beiDanQRActivity) {
		activity = beiDanQRActivity;
	}

	@Override
	public boolean handleAction(int i, Object... aobj) {
		return true;
	}
}
