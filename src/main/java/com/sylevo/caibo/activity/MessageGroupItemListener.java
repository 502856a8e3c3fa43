/*
 * List callbacks for one tab of MessageGroup, chosen by the messageType given at construction.
 * Pull-to-refresh and load-more are passed to the group with that type. Item taps open the detail
 * screen that fits the type.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;

import com.sylevo.caibo.database.CaiboDatabase;
import com.sylevo.caibo.db.Mail;
import com.sylevo.caibo.db.Tweet;
import com.zentarex.widget.LoadMoreFooterController;

class MessageGroupItemListener implements ListViewCallback {
	
    public MessageGroupItemListener ( MessageGroup group, byte messageType )
    {
        this.group = group;
        this.messageType = messageType;
    }
    
    final MessageGroup group;
    
	byte messageType;
	
	@Override
	public void onClick(View v, int pos) {	
	}

	@Override
	public void onItemClick(LoadMoreFooterController pullToRefreshControl,
	        View view, int position) {
		
        // Type 3 lets the group open the mail itself. Types 4 and 22 open a tweet detail, type 21
        // opens a notification detail, and any other type ignores taps.
        if (3 == messageType) {             
           group.openMail(pullToRefreshControl,position);
		}
		
		else if (4 == messageType || 22 == messageType) {
            
			// The adapter is read at position - 1, so the tapped position is one ahead of the
			// cursor row it shows.
			Cursor cursor = (Cursor) pullToRefreshControl.getAdapter().getItem(position-1 );
			Tweet tweet = CaiboDatabase.getInstance().parseTweet(cursor, (Tweet) null);
			Intent intent = BlogDetailsActivity.newTweetIntent(group, tweet, 1, messageType);
			group.startActivity(intent);
			
		}else if (21 == messageType) {
            
			Cursor cursor = (Cursor) pullToRefreshControl.getAdapter().getItem(position-1 );
			Mail mail = CaiboDatabase.getInstance().parseMail(cursor,
			        null, false);
			Intent intent = NotificationDetailActivity.newIntent(group, mail.mMailId, messageType);
			group.startActivity(intent);
			
			// 记录已读的消息ID
	        String prizeisread = AppSettings.getOptionalString(group.appContext, "prizeisread");
	        StringBuffer sfReadUserIds = null;
	        if (TextUtils.isEmpty(prizeisread)) {
	            sfReadUserIds = new StringBuffer();
	        } else {
	            sfReadUserIds = new StringBuffer(prizeisread);
	        }
	        sfReadUserIds.append(mail.mMailId + ",");
	        AppSettings.setSettingString(group.appContext, "prizeisread", sfReadUserIds.toString());
			
		}        
	}

	@Override
	public void onLoadMore() {
		group.loadMoreData(messageType);
	}

	@Override
	public void onRefresh() {
		group.refreshData(messageType);
	}

}
