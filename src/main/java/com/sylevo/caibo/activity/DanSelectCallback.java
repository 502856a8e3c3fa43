/*
 * Runs through the row scroll view's left listener. It records this row as the adapter's open-menu
 * row and shows the open icon on its menu toggle.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibowin.R;
import com.zentarex.common.callback.ActionCallback;

class DanSelectCallback implements ActionCallback {

	final ShengfuAdapter adapter;
	final ShengfuViewHolder holder;

	DanSelectCallback(ShengfuAdapter adapter, ShengfuViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onAction(int caller, Object... params) {
		// A different row that was recorded as open is scrolled back before this one replaces it;
		// the same row is not scrolled.
		if (adapter.selectedHolder != null && adapter.selectedHolder != holder)
			adapter.selectedHolder.scrollView.scrollPrevious();

		adapter.selectedHolder = holder;
		holder.openMenuView.setCompoundDrawablesWithIntrinsicBounds(null, adapter.activity.getResources().getDrawable(R.drawable.jc_xidan_open), null, null);
	}
}
