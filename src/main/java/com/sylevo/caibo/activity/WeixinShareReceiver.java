/*
 * Receives share broadcasts and, the first time one reports a Weixin share, sends a share request
 * for planId with the user name.
 */
package com.sylevo.caibo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sylevo.caibo.request.HorseRequestBuilder;
import com.sylevo.caibo.service.RequestSender;

class WeixinShareReceiver extends BroadcastReceiver
{
	final MyBetRecordInfoActivity activity;

	WeixinShareReceiver( final MyBetRecordInfoActivity activity )
	{
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive( final Context context, final Intent intent )
	{
		if ( intent == null ){
			return;
		}
		final boolean isWeixinShare = intent.getBooleanExtra( "key_weixinshare", false );
		if ( isWeixinShare && activity.weixinShared==false )
		{
			// The flag is set before the request, so repeated broadcasts to this activity send no
			// more requests while it stays true.
			activity.weixinShared = true;
			RequestSender.getInstance( ).sendSubmitItem(
					HorseRequestBuilder.buildShareRequest( activity.getHandler(), activity.getUserName( ), activity.planId ) );
		}
	}
}
