/*
 * Runs through the row scroll view's right listener, set in ShengfuAdapter.bindMenuViews. It puts
 * the normal icon back on the row's menu toggle and leaves adapter.selectedHolder as it is.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibowin.R;
import com.zentarex.common.callback.ActionCallback;

class DanDeselectCallback implements ActionCallback {

	final ShengfuAdapter adapter;
	final ShengfuViewHolder holder;

	DanDeselectCallback(ShengfuAdapter adapter, ShengfuViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onAction(int caller, Object... params) {
		holder.openMenuView.setCompoundDrawablesWithIntrinsicBounds(null, adapter.activity.getResources().getDrawable(R.drawable.jc_xidan_normal), null, null);
	}
}
