/*
 * Loads another page when the conversation list reaches its top. It shares hasMore, isLoading and
 * pageNum with SendLetterActivity; SendLetterMessageHandler sets hasMore from each page and clears
 * isLoading when the page arrives.
 */
package com.sylevo.caibo.activity;

import android.util.Log;
import android.widget.AbsListView;

class SendLetterScrollListener implements AbsListView.OnScrollListener {
	final SendLetterActivity activity;

	SendLetterScrollListener(SendLetterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	// View view 发生滑动的ListView
	// int firstVisibleitem：当前第一个可见的item(可见条目中最上边的一条)
	// int visibleItemCount：当前一个显示了多少个条目
	// int totalItemCount：ListView的总条目

	@Override
	public void onScroll(AbsListView view, int firstVisibleitem,
			int visibleItemCount, int totalItemCount) {
		// onScroll fires repeatedly while the first row is visible, so isLoading keeps it from
		// loading the same page twice. For example, pageNum 1 becomes 2, and loadPage(2, 1) is
		// called once until the result clears the flag.
		if (firstVisibleitem == 0) {
			// 有更多，并且不是正在加载
			if (activity.hasMore && !activity.isLoading) {
				// 加载状态设为true
				activity.isLoading = true;
				// 页数加1
				int nextPage = ++activity.pageNum;
				// 刷新列表
				activity.loadPage(nextPage, 1);
				activity.showToast("正在加载。。。");
			}
		}

		Log.i("TAG", "firstVisibleItem  = " + firstVisibleitem + ",visibleItemCount = " + visibleItemCount + ",totalItemCount = " + totalItemCount + ",pageNum = " + activity.pageNum);
		
		
	}

}
