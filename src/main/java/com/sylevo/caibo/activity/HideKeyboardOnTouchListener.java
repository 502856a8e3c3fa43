/*
 * Touch listener that hides the soft keyboard when the activity reports it shown. It returns false
 * so the touched view still handles the event.
 */
package com.sylevo.caibo.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 收起键盘回调
 */
class HideKeyboardOnTouchListener implements View.OnTouchListener {

	final ServerFAQActivity activity;

	HideKeyboardOnTouchListener(ServerFAQActivity activity) {

		super();

		this.activity = activity;

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if (activity.inputShown) {

			activity.setKeyboardVisible(false);

		}

		return false;

	}

}
