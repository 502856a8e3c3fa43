/*
 * Handles action 1 on the change-info screen. It reads one digit from the first argument's text,
 * shows photo button 1 to 4 again, clears the photo path and disables submit.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.zentarex.common.callback.ActionCallback;

class ChangeInfoEventListener implements ActionCallback {

	final SelfService_ChangeInfo activity;

	ChangeInfoEventListener(SelfService_ChangeInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onAction(int actionId, Object... args) {
		if (actionId == 0x1) {
			// Takes the fifth character from the end; for example, "photo3.jpg" gives "3". A
			// non-digit or a string shorter than five characters throws.
			String substring = args[0].toString().substring(args[0].toString().length() - 5, args[0].toString().length() - 4);
			int n = Integer.valueOf(substring);
			switch (n) {
				case 1:
					activity.photoButton1.setVisibility(View.VISIBLE);
					break;
				case 2:
					activity.photoButton2.setVisibility(View.VISIBLE);
					break;
				case 3:
					activity.photoButton3.setVisibility(View.VISIBLE);
					break;
				case 4:
					activity.photoButton4.setVisibility(View.VISIBLE);
			}
			// This runs for every digit, including digits outside 1 to 4.
			activity.photoPath = "";
			activity.disableSubmit();
		}
	}
}
