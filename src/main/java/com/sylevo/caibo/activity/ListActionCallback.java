/*
 * Contract a list uses to report pull-to-refresh, load-more, a tap on a row, and a click on a view
 * inside a row.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.zentarex.widget.LoadMoreFooterController;

public interface ListActionCallback {
	public void onRefresh();					// On refresh
	public void onItemClick(LoadMoreFooterController footer, View view, int position);
	public void onLoadMore();					// On load more
	public void onClick(View view, int position);
}
