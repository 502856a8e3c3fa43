/*
 * List callbacks for MessageListActivity bound to one message type. Refresh and load-more go to
 * the activity with that type, and only type 3 reacts to item taps by opening the tapped mail.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.zentarex.widget.LoadMoreFooterController;

class MessageListItemListener implements ListViewCallback {
	
    public MessageListItemListener ( MessageListActivity activity, byte messageType )
    {
        this.activity = activity;
        this.messageType = messageType;
    }
    
    final MessageListActivity activity;
    
	byte messageType;
	
	@Override
	public void onClick(View v, int pos) {	
	}

	@Override
	public void onItemClick(LoadMoreFooterController pullToRefreshControl,
	        View view, int position) {
		
		if (3 == messageType) {
			
			activity.openMail(pullToRefreshControl,position);
		}
	}

	@Override
	public void onLoadMore() {
		activity.loadMoreData(messageType);
	}

	@Override
	public void onRefresh() {
		activity.refreshData(messageType);
	}

}
