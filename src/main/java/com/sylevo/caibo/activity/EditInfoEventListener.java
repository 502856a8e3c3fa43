/*
 * Handles action 1 on the edit-info screen. Digit 1 restores the front pick button and digit 2 the
 * back one; the file path is then cleared and submit disabled.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.zentarex.common.callback.ActionCallback;

class EditInfoEventListener implements ActionCallback {

	final SelfService_EditInfo activity;

	EditInfoEventListener(SelfService_EditInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onAction(int actionId, Object... args) {
		if (actionId == 0x1) {
			// Takes the fifth character from the end, so "x1.jpg" yields 1. A non-digit throws.
			String substring = args[0].toString().substring(args[0].toString().length() - 5, args[0].toString().length() - 4);
			int n = Integer.valueOf(substring);
			switch (n) {
				case 1:
					activity.frontPickButton.setVisibility(View.VISIBLE);
					break;
				case 2:
					activity.backPickButton.setVisibility(View.VISIBLE);
					break;
			}

			activity.imageFilePath = "";
			activity.disableSubmit();
		}
	}
}
