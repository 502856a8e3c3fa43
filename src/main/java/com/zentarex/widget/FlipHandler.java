/*
 * Handles FlipTask's message by clearing the target's current animation and starting the front
 * animation afresh; a null target is skipped.
 */
package com.zentarex.widget;

import android.os.Handler;
import android.os.Message;

class FlipHandler extends Handler {
	final FlipAnimator animator;	

	FlipHandler(FlipAnimator p) {
		animator = p;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (animator.target != null) {
			/*
			 * 先清除原有动画，然后再播放；
			 */
			animator.target.clearAnimation();
			animator.target.startAnimation(animator.frontAnimation);
		}
	}
}
