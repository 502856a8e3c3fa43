/*
 * Opens or closes a row's slide-out menu from its toggle button. A scroll position of 0 counts as
 * closed and scrolls next; any other position scrolls back. It serves two row kinds, depending on
 * which constructor filled its fields.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class ScrollToggleListener implements View.OnClickListener {

	final ShengfuAdapter adapter;
	final ShengfuViewHolder holder;
	final JingcaiBasketBallAdapter basketBallAdapter;
	final BaseDetailHolder detailHolder;

	ScrollToggleListener(ShengfuAdapter adapter, ShengfuViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
		this.basketBallAdapter = null;
		this.detailHolder = null;
	}

	ScrollToggleListener(JingcaiBasketBallAdapter adapter, BaseDetailHolder holder) {
		this.adapter = null;
		this.holder = null;
		this.basketBallAdapter = adapter;
		this.detailHolder = holder;
	}

	@Override
	public void onClick(View v) {
		// Only the basketball constructor sets detailHolder; the other constructor leaves it null
		// and sets holder instead.
		if (detailHolder != null) {
			if (detailHolder.scrollView.getScrollX() == 0)
				detailHolder.scrollView.scrollNext();
			else
				detailHolder.scrollView.scrollPrevious();
			return;
		}
		if (holder.scrollView.getScrollX() == 0)
			holder.scrollView.scrollNext();
		else
			holder.scrollView.scrollPrevious();
	}
}
