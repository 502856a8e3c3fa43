/*
 * Flips a row's scroll view between its two positions. It scrolls forward only from offset exactly
 * 0. From any non-zero offset it scrolls back.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class ScrollToggleClickListener implements View.OnClickListener {
	
	final BaseMatchViewHolder holder;
	final JingcaiZuQiuNewAcitivity activity;
	
	ScrollToggleClickListener(JingcaiZuQiuNewAcitivity activity, BaseMatchViewHolder holder) {
		this.activity = activity;
		this.holder = holder;
	}
	
	@Override
	public void onClick(View v) {
		if (holder.scrollView.getScrollX() == 0) {
			holder.scrollView.scrollNext();
		} else {
			holder.scrollView.scrollPrevious();
		}
	}
}
