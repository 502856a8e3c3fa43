/*
 * When the finger is lifted from the grid's clear row, it loads two animations and starts them on
 * the footer view's gai and tong children, with listeners that chain the following steps.
 */
package com.sylevo.caibo.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sylevo.caibowin.R;

class BallAnimTouchListener implements View.OnTouchListener {
	final BallGridAdapter adapter;
	BallAnimTouchListener(BallGridAdapter adapter) {
		this.adapter = adapter;
	}

	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			Animation anim0 = AnimationUtils.loadAnimation(adapter.context, R.anim.gai);
			Animation anim1 = AnimationUtils.loadAnimation(adapter.context, R.anim.tong);

			anim0.setAnimationListener(new ZoomAnimationListener(this));
			anim1.setAnimationListener(new TongAnimationListener(this));

			View footer = adapter.getFooterView();
			footer.findViewById(R.id.gai).startAnimation(anim0);
			footer.findViewById(R.id.tong).startAnimation(anim1);
		}

		// Returning false lets the view keep processing the touch, so its click listener still
		// fires after the animations start.
		return false;
	}
}
