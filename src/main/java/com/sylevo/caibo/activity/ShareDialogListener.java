/*
 * Dialog callback for the share choices on LotteryDetailsActivity. Every call first recomputes
 * contentHeight, which the share runnables use as the screenshot height. A matching action id then
 * calls prepareShare and posts one of three runnables to the share view, so the screenshot runs on
 * a later pass of the UI thread. Unmatched ids only recompute the height, and the method always
 * returns true.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibowin.R;
import com.zentarex.control.DialogCallback;

class ShareDialogListener implements DialogCallback {
 
	final LotteryDetailsActivity activity;
	ShareDialogListener(LotteryDetailsActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean handleAction( int actionId , Object... params ) {
		
		activity.contentHeight = 0;
		// The sum of all child heights minus the header, footer and tab heights; for example,
		// children of 100, 800 and 60 with a header of 100, a footer of 60 and a tab of 40 give
		// 760.
		for(int i=0;i<activity.contentLayout.getChildCount();i++){
			activity.contentHeight += activity.contentLayout.getChildAt(i).getHeight();
		}
        activity.contentHeight = activity.contentHeight - activity.headerView.getHeight() - activity.footerView.getHeight() - activity.tabView.getHeight();
		// 微博
		if( actionId == R.id.control_threelandingdialog_share_sina ) {

			activity.prepareShare();

			Runnable r = new ShareImgRunnable(this);
			activity.shareView.post( r );
		}
		
		else if( actionId == R.id.control_threelandingdialog_share_qq_weibo ) {
			
			// This choice checks login before preparing the share; the first choice leaves its
			// login check to ShareImgRunnable.
			if( !activity.isLogin() ) {
				
				activity.showToast( "请登录ExampleLottery后分享！" );
			}
			else {
				
				activity.prepareShare();
				
				Runnable r = new ShareBlogRunnable(this);
				activity.shareView.post( r );
			}
		}
		
		// 朋友圈
		else if( actionId == R.id.control_threelandingdialog_share_qq_weixin ) {
			
			activity.prepareShare();
			
			Runnable r = new ShareTimelineRunnable(this);
			activity.shareView.post( r );
			// finish is called right after posting, before the posted runnable has run.
			activity.finish();
		}
		
		return true;
	}
	
}
