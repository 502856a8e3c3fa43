/*
 * Spins a view with an endlessly repeating rotation at constant speed. The animation is loaded
 * once in the constructor. start() optionally overrides its duration, marks it running and posts a
 * message, so that RotateHandler restarts the animation on the target from the handler's thread.
 */
package com.zentarex.widget;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.sylevo.caibowin.R;

/*
 * 该类，主要用周期内旋转动画的处理；
 */
public class RotateAnimator {	
	// 动画目标对象；
	View target;
	Animation rotateAnimation;
	// 默认1000；
	int duration = 1000;
	boolean running = false;

	private Animation.AnimationListener listener = new RotateLoopListener(this);	
	/**
	 * The handler binds to the looper of the thread that builds this object, and the animation is
	 * started there.
	 */
	Handler handler = new RotateHandler(this);


	/*
	 * 创建实例时，就将动画准备好了；
	 */
	public RotateAnimator(View target, Context ct) {
		setTarget(target);
		initAnimation(ct);
	}

	/*
	 * 提交一个消息给handler，由它启动动画；
	 */
	private void post() {
		handler.sendEmptyMessage(0);		
	}

	/*
	 * 装载旋转动画，采用匀速插值；
	 */
	private void initAnimation(Context ct) {
		rotateAnimation = AnimationUtils.loadAnimation(ct,
							R.anim.rotateround);
		LinearInterpolator interpolator = new LinearInterpolator();
		rotateAnimation.setInterpolator(interpolator);
		// The INFINITE repeat keeps the rotation going without a restart on every turn.
		rotateAnimation.setRepeatCount(Animation.INFINITE);
	}

	/*	启动循环旋转动画		*/
	public void start(int duration) {
		if (target == null)
			return;
		this.duration = duration;
		// Zero or less keeps the animation's own duration.
		if (duration > 0)
			rotateAnimation.setDuration(duration);
		running = true;
		post();
	}

	/*
	 * 设置目标动画对象；
	 */
	public void setTarget(View target) {
		this.target = target;
	}	
}
