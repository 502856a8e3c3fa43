package com.sylevo.caibo.activity;

import android.widget.ExpandableListView;

import com.handmark.pulltorefresh.cp365library.PullToRefreshBase;

class ExpertPullRefreshListener implements com.handmark.pulltorefresh.cp365library.n<ExpandableListView>{
	final StrategyExpertActivity activity;
	
	ExpertPullRefreshListener(StrategyExpertActivity activity){
		this.activity=activity;
	}
	
	/**
	 * A pull forwards to loadListener.onRefresh(), so it sends the same request as other
	 * refreshes; b does nothing.
	 */
	@Override
	public void a(PullToRefreshBase<ExpandableListView> refreshView) {
			activity.loadListener.onRefresh();
	}

	@Override
	public void b(PullToRefreshBase<ExpandableListView> refreshView) {
	
	}
}
