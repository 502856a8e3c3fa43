/*
 * Takes the share screenshot and sends it on: it captures contentLayout at shotHeight, restores
 * the header and footer, then either opens the share screen from SendblogActivity with text and a
 * link carrying planId, or for type "5" passes the image to wechatShare.shareToTimeline.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.caibowin.R;
import com.zentarex.common.ScreenShot;
import com.zentarex.common.util.log.Logger;

class ShareRunnable implements Runnable
{
	final ShareMenuCallback parent;
	final String shareType;

	ShareRunnable(final ShareMenuCallback owner, final String shareType){
		this.parent=owner;
		this.shareType = shareType;
	}

	
	@Override
	public void run( )
	{
		final String filepath = ScreenShot.shot( parent.activity, parent.activity.contentLayout, parent.activity.shotHeight );
		Logger.log( "MyBetRecordInfoActivity", "shotcutfilepath---" + filepath );
		// Restoring runs only after the shot, so the image shows the hidden header and the visible
		// share footer.
		parent.activity.restoreAfterScreenshot( );
		parent.activity.baseLayout.headerView.setVisibility( View.VISIBLE );
		parent.activity.shareFooter.setVisibility( View.GONE );

		if ( !shareType.equals( "5" ) )
		{
			final Intent shareIntent = SendblogActivity.getMyBetRecordInfoShare( parent.activity, shareType,
					filepath, "分享自#" + parent.activity.getResources( ).getString( R.string.app_name )
						+ "# Android版  ", " " + "http://share.example/faxq=" + parent.activity.planId
							+ " " , parent.activity.planId );
			parent.activity.startActivity( shareIntent );
		}
		else
		{
			parent.activity.wechatShare.shareToTimeline( filepath );
		}
	}

}
