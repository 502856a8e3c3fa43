/*
 * Repeatedly flips a view with a front animation and then a back animation, waiting a set interval
 * between flips. start() marks it running, and schedule() queues a FlipTask on a Timer. That task
 * messages FlipHandler, which plays the front animation on the handler's thread.
 * FlipToBackListener then plays the back animation, and ScheduleNextListener calls schedule()
 * again to close the loop. stop() clears running, which ends the cycle, and cancels the task, the
 * timer and any pending messages.
 */
package com.zentarex.widget;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sylevo.caibowin.R;

import java.util.Timer;
import java.util.TimerTask;

/*
 * 翻转动画组件：start()开始轮播，stop()停止；
 */
public class FlipAnimator {
	// the target for animation;
	View target;
	// 动画的装载，
	Animation frontAnimation;
	Animation backAnimation;

	// 使用Timer计时；默认1秒；	
	Timer timer = null;
	TimerTask task = null;
	// 翻转的间隔控制；
	int interval = 1000;

	// 运行标志；
	boolean running = false;

	// 定义动画监听器；
	private Animation.AnimationListener frontListener = new FlipToBackListener(this);
	private Animation.AnimationListener backListener = new ScheduleNextListener(this);
	Handler handler = new FlipHandler(this);

	
	public FlipAnimator(View target, Context ctx) {
		setTarget(target);
		loadAnimations(ctx);
	}

	/*
	 * 装载动画并注册监听器；
	 * 该方法只执行一次，避免多次产生过多实例；
	 */
	private void loadAnimations(Context ctx) {
		frontAnimation = AnimationUtils.loadAnimation(ctx, R.anim.rotate3dfront);
		backAnimation = AnimationUtils.loadAnimation(ctx,
				R.anim.rotate3dback);
		frontAnimation.setAnimationListener(frontListener);
		backAnimation.setAnimationListener(backListener);
		timer = new Timer();
	}

	/*
	 * 启动定时器，延时回调
	 */
	final void schedule() {
		// The running flag gates every reschedule, so after stop() the end of the back animation
		// starts no new wait.
		if (!running)
			return;
		if (task != null) {
			task.cancel();
		}
		task = null;
		task = new FlipTask(this);
		// The timer is rebuilt here because stop() cancels it and sets it to null, and a cancelled
		// Timer cannot take new tasks.
		if (timer == null)
			timer = new Timer();
		timer.schedule(task, interval);
	}

	public void stop() {
		running = false;
		if (task != null)
			task.cancel();
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		handler.removeCallbacksAndMessages(null);
		if (target != null) {
			target.clearAnimation();
		}
	}

	/*
	 * 启动动画，参数是停留时间；不断轮播；
	 */
	public void start(int interval) {
		if (target == null)
			return;
		this.interval = interval;
		running = true;
		// 调用定时器进行延时回调；
		schedule();
	}

	/*
	 * 设置目标动画对象；
	 */
	public void setTarget(View target) {
		this.target = target;
	}

	public boolean isRunning() {
		return running;
	}
}
