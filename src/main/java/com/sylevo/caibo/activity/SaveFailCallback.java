/*
 * Dialog callback for the failed-save message. It ignores its input and returns true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class SaveFailCallback implements DialogCallback {
	final SaveClickListener parentListener;

	SaveFailCallback(SaveClickListener listener) {
		parentListener = listener;
	}

	@Override
	public boolean handleAction(int i, Object... aobj) {
		return true;
	}

}
