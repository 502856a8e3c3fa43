/*
 * Connects the pull-to-refresh list to its controller: pulling down calls requestRefresh, while
 * pulling up does nothing, as paging goes through the footer tap instead.
 */
package com.zentarex.widget;

import android.widget.ListView;

import com.handmark.pulltorefresh.cp365library.PullToRefreshBase;


class MatchListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	MatchListRefreshListener(MatchListController controller) {
		this.controller = controller;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		controller.requestRefresh();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

	}

	final MatchListController controller;

}
