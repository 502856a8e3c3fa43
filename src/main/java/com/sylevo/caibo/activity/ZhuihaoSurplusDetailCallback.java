/*
 * List callback for MyZhuihaoSurplusDetailActivity whose only active hook is load-more, which
 * calls loadData(false); the other three callbacks are empty.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.zentarex.widget.LoadMoreFooterController;

class ZhuihaoSurplusDetailCallback implements ListActionCallback {
	final MyZhuihaoSurplusDetailActivity activity;
	ZhuihaoSurplusDetailCallback(MyZhuihaoSurplusDetailActivity activity) {this.activity = activity;}

	public void onClick(View view, int position) {}
	public void onItemClick(LoadMoreFooterController source, View view, int position) {}
	public void onLoadMore() {activity.loadData(false);}
	public void onRefresh() {}
}
