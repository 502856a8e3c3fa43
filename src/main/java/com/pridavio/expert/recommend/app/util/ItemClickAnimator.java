/*
 * Handles a click on the footer's trash layout by starting two animations at once, one on each
 * footer icon. Each animation's listener chains a follow-up animation when it ends, and the scale
 * chain then clears the selections.
 */
package com.pridavio.expert.recommend.app.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pridavio.expert.recommend.app.R;

class ItemClickAnimator implements View.OnClickListener {
	final NumberGridAdapter adapter;

	ItemClickAnimator(NumberGridAdapter numberGridAdapter) {
		adapter = numberGridAdapter;
	}

	@Override
	public void onClick(View v) {
		Animation first = AnimationUtils.loadAnimation(adapter.context, R.anim.gai);
		Animation second = AnimationUtils.loadAnimation(adapter.context, R.anim.tong);
		// Each listener keeps this object so it can reach the adapter, its context and the current
		// footer view.
		first.setAnimationListener(new ScaleAnimationListener(this));
		second.setAnimationListener(new TrashAnimationListener(this));

		View footerView = adapter.getFooterView();
		// Both icons are looked up in the adapter's stored footer view, which getView has already
		// set by the time this cell can be clicked.
		footerView.findViewById(R.id.gai).startAnimation(first);
		footerView.findViewById(R.id.tong).startAnimation(second);
	}
}
