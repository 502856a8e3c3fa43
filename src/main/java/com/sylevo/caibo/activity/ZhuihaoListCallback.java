/*
 * List callback for MyZhuihaoActivity. Its only action is on load-more, which calls
 * loadData(false); refresh, item taps and clicks do nothing.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.zentarex.widget.LoadMoreFooterController;

class ZhuihaoListCallback implements ListActionCallback {
	final MyZhuihaoActivity activity;
	ZhuihaoListCallback(MyZhuihaoActivity activity) {this.activity = activity;}

	public void onClick(View view, int position) {
		// Do nothing
	}

	public void onItemClick(LoadMoreFooterController source, View view, int position) {
		// Do nothing
	}

	public void onLoadMore() {
		activity.loadData(false);
	}

	public void onRefresh() {
		// Do nothing
	}
}
