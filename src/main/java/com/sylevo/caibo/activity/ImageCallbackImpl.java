/*
 * On action 1, this callback shows the front or back photo button again, choosing it from a digit
 * in the path in params[0]; it then clears photoFullPath and disables commit. Other actions do
 * nothing.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.zentarex.common.callback.ActionCallback;

class ImageCallbackImpl implements ActionCallback {
	final SelfService_JieBangNum activity;

	ImageCallbackImpl(SelfService_JieBangNum activity) {
		this.activity = activity;
	}

	@Override
	public void onAction(int action, Object... params) {
		if(action==1){
			// Reads the character just before a four-character extension. For example,
			// "identity_card2.jpg" yields 2 and shows the back button. A non-digit in that spot,
			// or a path shorter than five characters, throws.
			switch(Integer.valueOf((params[0].toString().substring(params[0].toString().length()-5, params[0].toString().length()-4)))){
			case 1:
				this.activity.frontPhotoButton.setVisibility(View.VISIBLE);
				break;
			case 2:this.activity.backPhotoButton.setVisibility(View.VISIBLE);
				break;
			}
			this.activity.photoFullPath = "";
			this.activity.disableCommit();
		}
	}

}
