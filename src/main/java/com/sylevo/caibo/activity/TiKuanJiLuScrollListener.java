/*
 * Asks the activity for the next page whenever the last row is on screen. onScroll fires on every
 * scroll step, so the call repeats while the end stays visible.
 */
package com.sylevo.caibo.activity;

import android.widget.AbsListView;

class TiKuanJiLuScrollListener implements AbsListView.OnScrollListener {
	final TiKuanJiLuActivity activity;

	TiKuanJiLuScrollListener(TiKuanJiLuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	/** 滚动 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		// For example, first 10 plus visible 5 against a total of 15 triggers a load. An empty
		// list (0 + 0 >= 0) triggers one too.
		if ((firstVisibleItem + visibleItemCount) >= totalItemCount) {
			activity.loadNextPage();
		}
	}

}
