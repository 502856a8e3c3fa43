/*
 * Connects the pull-to-refresh list to the expert screen: a pull down reruns the activity's
 * refresh, and a pull up does nothing.
 */
package com.sylevo.caibo.activity;

import android.widget.ExpandableListView;

import com.handmark.pulltorefresh.cp365library.PullToRefreshBase;

class ExpertPullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ExpandableListView>{
	final StrategyExpertActivity activity;
	
	ExpertPullRefreshListener(StrategyExpertActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
			// The tab-specific choice of request lives in loadListener.onRefresh.
			activity.loadListener.onRefresh();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
	
	}
}
