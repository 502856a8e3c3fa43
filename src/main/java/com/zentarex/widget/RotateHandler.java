/*
 * On each message, clears the target's current animation and starts the rotation afresh; a null
 * target is skipped.
 */
package com.zentarex.widget;

import android.os.Handler;
import android.os.Message;

class RotateHandler extends Handler {
	final RotateAnimator animator;	

	RotateHandler(RotateAnimator p) {
		animator = p;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (animator.target != null) {
			/*
			 * 先清除原有动画，然后再播放；
			 */
			animator.target.clearAnimation();
			animator.target.startAnimation(animator.rotateAnimation);
		}
	}
}
