package com.sylevo.caibo.activity;

import android.view.View;

import com.zentarex.widget.LoadMoreFooterController;

/**
 * Shared by the three lists: refresh and load-more page the list of the current tab.
 */
class JifenDetailsListCallback implements ListViewCallback {

	final MyJifenDetails activity;

	JifenDetailsListCallback(MyJifenDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.loadData(true);
	}

	@Override
	public void onLoadMore() {
		activity.loadData(false);
	}

	@Override
	public void onItemClick(LoadMoreFooterController controller, View view, int position) {
	}

	@Override
	public void onClick(View view, int id) {
	}
}
