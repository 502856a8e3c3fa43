/*
 * Pull-to-refresh handler for the bet record screen: it sets isPullRefreshing, then either reloads
 * only the detail or restarts the list query with packet 1571 and stores its request id.
 */
package com.sylevo.caibo.activity;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.cp365library.PullToRefreshBase;
import com.sylevo.request.PacketFactory;

class PullDownRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView>
{
	final MyBetRecordInfoActivity activity;

	PullDownRefreshListener( final MyBetRecordInfoActivity activity )
	{
		super();
		this.activity = activity;
	}

	@Override
	public void onRefresh( final PullToRefreshBase<ScrollView> refreshView )
	{
		activity.isPullRefreshing = true;
		if ( activity.refreshDetailOnly )
		{
			activity.loadDetail( );
		}
		else
		{
			activity.prepareRefresh( );
			// This branch only sets queryType; for other lottery types the activity's current
			// value is sent unchanged.
			if ( activity.lotteryType.equals( "202" ) || activity.lotteryType.equals( "203" ) )
			{
				activity.queryType = "huntou";
			}
			activity.requestId = activity.requestManager.send( activity.getClassName( ),
					PacketFactory.buildPacket1571( activity.getHandler( ), activity
					.getClientInfo( ), activity.planId + "jjyh", "", 50, 1, activity.queryType, activity.pageTag ) );
		}
	}

}
