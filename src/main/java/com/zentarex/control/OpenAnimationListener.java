/*
 * Continues the popup's opening sequence when the shake animation ends by posting message 1 to the
 * dialog's handler after 500 ms; start and repeat events are ignored.
 */
package com.zentarex.control;

import android.view.animation.Animation;

class OpenAnimationListener implements Animation.AnimationListener{
	final HongbaoDialog dialog;

	OpenAnimationListener(HongbaoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		dialog.handler.sendEmptyMessageDelayed(1, 500);			
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}
	


}
