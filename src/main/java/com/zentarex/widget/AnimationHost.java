package com.zentarex.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.sylevo.caibowin.R;

/**
 * The screens' loading animation: loading_wait_layout laid over the activity's content below
 * topMargin, its circle (kaijiangOneUp, animation HorseActivityRef) and flower (kaijiangTwo,
 * animation kaijiangTwoUp) turning while it shows. It starts hidden.
 */
public class AnimationHost {

	View yigelouTv;
	View kaijiangOneUp;
	View kaijiangTwo;
	Animation HorseActivityRef;
	Animation kaijiangTwoUp;
	private Handler handler = new AnimationHandler(this);

	public AnimationHost(Context context, Activity activity, int topMargin) {
		yigelouTv = LayoutInflater.from(context).inflate(R.layout.loading_wait_layout, null);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		lp.gravity = Gravity.CENTER;
		lp.topMargin = topMargin;
		activity.addContentView(yigelouTv, lp);
		kaijiangOneUp = yigelouTv.findViewById(R.id.loading_circle);
		kaijiangTwo = yigelouTv.findViewById(R.id.loading_flower);
		yigelouTv.setVisibility(View.GONE);
		HorseActivityRef = AnimationUtils.loadAnimation(context, R.anim.rounds);
		kaijiangTwoUp = AnimationUtils.loadAnimation(context, R.anim.rounds_lan);
		HorseActivityRef.setInterpolator(new LinearInterpolator());
		kaijiangTwoUp.setInterpolator(new LinearInterpolator());
	}

	/** Shows it and starts the animations (through the handler); does nothing while it shows. */
	public void show() {
		if (handler != null && yigelouTv.getVisibility() == View.GONE) {
			yigelouTv.setVisibility(View.VISIBLE);
			handler.sendEmptyMessage(1);
		}
	}

	public void hide() {
		yigelouTv.setVisibility(View.GONE);
		kaijiangOneUp.clearAnimation();
		kaijiangTwo.clearAnimation();
	}

	/** Stops it for good: show does nothing afterwards. */
	public void release() {
		hide();
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
	}
}
