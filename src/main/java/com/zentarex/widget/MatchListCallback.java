/*
 * Receives a MatchListController's pull-down refreshes, page-load requests and item taps, plus
 * view clicks carrying an int.
 */
package com.zentarex.widget;

import android.view.View;

public interface MatchListCallback {
	public void onRefresh();

	public void onLoadMore(int pageNo);

	public void onItemClick(MatchListController controller, View view, int position);

	public void onClick(View view, int which);
}
