/*
 * Sends the list requests of the expert screen through the activity's request sender, choosing the
 * packet by activity.currentTab, and shows the wait dialog after each send. Paging state is the
 * static StrategyExpertActivity.currentPage, shared across instances, together with the activity's
 * startPage.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.request.PacketFactory;
import com.zentarex.widget.LoadMoreFooterController;

class ExpertListLoadCallback implements ListViewCallback{
	final StrategyExpertActivity activity;
	
	ExpertListLoadCallback(StrategyExpertActivity activity){
		this.activity=activity;
	}

	@Override
	public void onRefresh() {
		// Tab 1 reloads with a fixed "0,1" argument; tab values other than 0, 1 and 2 send
		// nothing.
		if(activity.currentTab == 1){
			activity.requestSender.send(activity.getClassName(), PacketFactory.buildPacket1646(activity.getHandler(),  activity.getClientInfo(), activity.getUserName(), "0,1"));
			activity.startLogoWaitDialog();
		}else if(activity.currentTab == 2){
			// Refreshing tab 2 restarts paging at page 1 before the request goes out.
			StrategyExpertActivity.currentPage = 1;
			activity.requestSender.send(activity.getClassName(), PacketFactory.buildPacket1652(activity.getHandler(),  activity.getClientInfo(), activity.getUserName(), (short) 10, StrategyExpertActivity.currentPage));
			activity.startLogoWaitDialog();
		}else if(activity.currentTab == 0){
			// Tab 0 always asks for page 1; the shared static page is left to the history tab.
			activity.requestSender.send(activity.getClassName(), PacketFactory.buildPacket1651(activity.getHandler(),  activity.getClientInfo(), activity.getUserName(), "", (short) 10, (short) 1));
			activity.startLogoWaitDialog();
		}
	}

	@Override
	public void onItemClick(LoadMoreFooterController lmfc, View view, int pos) {}

	@Override
	public void onLoadMore() {
		//请求网络
		activity.startPage = StrategyExpertActivity.currentPage;
		StrategyExpertActivity.currentPage++;
		activity.requestSender.send(activity.getClassName(), PacketFactory.buildPacket1652(activity.getHandler(),  activity.getClientInfo(), activity.getUserName(), (short) 10, StrategyExpertActivity.currentPage));
		activity.startLogoWaitDialog();
	}

	@Override
	public void onClick(View v, int id) {}
}
