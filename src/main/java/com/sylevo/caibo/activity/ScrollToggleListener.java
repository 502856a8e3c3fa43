package com.sylevo.caibo.activity;

import android.view.View;

class ScrollToggleListener implements View.OnClickListener {

	final ShengfuAdapter adapter;
	final ItemViewHolder4 holder;

	ScrollToggleListener(ShengfuAdapter adapter, ItemViewHolder4 holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// A scroll offset of 0 means the menu is closed, so a tap opens it. Any other offset
		// closes it.
		if (holder.scrollView.getScrollX() == 0)
			holder.scrollView.scrollNext();
		else
			holder.scrollView.scrollPrevious();
	}
}
