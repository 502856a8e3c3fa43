package com.sylevo.caibo.activity;

import android.view.View;

class ScrollToggleListener implements View.OnClickListener {
	
	final JingcaiBasketBallAdapter adapter;
	final BaseDetailHolder holder;

	ScrollToggleListener(JingcaiBasketBallAdapter adapter, BaseDetailHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// A scroll offset of 0 means the row is closed, so a click opens it. Any other offset
		// closes it.
		if (holder.scrollView.getScrollX() == 0) {
			holder.scrollView.open();
		} else {
			holder.scrollView.close();
		}
	}
}
