/*
 * List callback for MyZhuihaoDetailActivity that reacts only to load-more, calling
 * loadData(false); refresh, item taps and clicks are ignored.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.zentarex.widget.LoadMoreFooterController;

class ZhuihaoDetailCallback implements ListActionCallback {
	final MyZhuihaoDetailActivity activity;
	ZhuihaoDetailCallback(MyZhuihaoDetailActivity activity) {this.activity = activity;}

	public void onClick(View view, int position) {}
	public void onItemClick(LoadMoreFooterController source, View view, int position) {}
	public void onLoadMore() {activity.loadData(false);}
	public void onRefresh() {}
}
