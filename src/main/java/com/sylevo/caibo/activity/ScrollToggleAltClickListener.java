/*
 * Toggles a row's horizontal scroll view. At offset 0 it scrolls forward. At any other offset,
 * even a partly scrolled one, it scrolls back.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class ScrollToggleAltClickListener implements View.OnClickListener {
	
	final BaseMatchViewHolder holder;
	final JingcaiZuQiuNewAcitivity activity;
	
	ScrollToggleAltClickListener(JingcaiZuQiuNewAcitivity activity, BaseMatchViewHolder holder) {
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
