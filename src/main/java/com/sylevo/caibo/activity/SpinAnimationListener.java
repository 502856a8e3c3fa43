/*
 * When the animation it listens to ends, starts a second effect on the three drawn-number text
 * views. Each spins three full turns (1080 degrees) around its centre while growing from 30% to
 * full size over one second, then keeps its final state.
 */
package com.sylevo.caibo.activity;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

class SpinAnimationListener implements Animation.AnimationListener {
	final HappyPockerActivity activity;

	SpinAnimationListener(HappyPockerActivity activity) {
		this.activity = activity;
	}

	public void onAnimationEnd(Animation animation) {
		// 从中间放大进入
		final RotateAnimation rotateAnimation = new RotateAnimation(
				0,
				360 * 3,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		
		final ScaleAnimation scaleAnimation = new ScaleAnimation(
				0.3f, 1, // 横向宽大小的比例x
				0.3f, 1.0f,// 纵向高大小的比例y
				Animation.RELATIVE_TO_SELF, 0.5f, // 设置缩放动画的中心点的x坐标
				Animation.RELATIVE_TO_SELF, 0.5f); // 设置缩放动画的中心点的y坐标
		
		// true makes the rotation and the scale share one interpolator, and the duration set on
		// the set applies to both.
		AnimationSet aset = new AnimationSet(true);
		aset.addAnimation(rotateAnimation);
		aset.addAnimation(scaleAnimation);
		aset.setFillAfter(true);
		aset.setFillEnabled(true);
		aset.setDuration(1000);
		// One set instance is given to all three views, so they move in step.
		activity.kjOneText.setAnimation(aset);
		activity.kjTwoText.setAnimation(aset);
		activity.kjThreeText.setAnimation(aset);
		
		aset.startNow();
		
	}

	/**
	 * Only the end of the first animation matters; its start and repeat are ignored.
	 */
	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
