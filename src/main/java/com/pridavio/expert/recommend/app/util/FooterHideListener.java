/*
 * Ends the footer's hide animation: once the first footer icon's last scale animation finishes, it
 * hides the grid's footer cell, resets the current column's selections and redraws the grid.
 */
package com.pridavio.expert.recommend.app.util;

import android.view.View;
import android.view.animation.Animation;

class FooterHideListener implements Animation.AnimationListener {
	final ScaleAnimationListener parent;

	FooterHideListener(ScaleAnimationListener scaleAnimationListener) {
		parent = scaleAnimationListener;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		parent.parent.adapter.getFooterView().setVisibility(View.GONE);
		parent.parent.adapter.clearSelections();
		// The redraw runs last so getView sees the cleared selections; getView also turns the
		// footer back to VISIBLE.
		parent.parent.adapter.notifyDataSetChanged();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

}
