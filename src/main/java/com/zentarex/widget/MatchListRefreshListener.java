package com.zentarex.widget;

import android.widget.ListView;

import com.handmark.pulltorefresh.cp365library.PullToRefreshBase;
import com.handmark.pulltorefresh.cp365library.n;

/**
 * Passes pull-to-refresh events from the library to the controller.
 */
class MatchListRefreshListener implements n<ListView> {
	MatchListRefreshListener(MatchListController controller) {
		this.controller = controller;
	}

	@Override
	public void a(PullToRefreshBase<ListView> refreshView) {
		controller.requestRefresh();
	}

	@Override
	public void b(PullToRefreshBase<ListView> refreshView) {

	}

	final MatchListController controller;

}
