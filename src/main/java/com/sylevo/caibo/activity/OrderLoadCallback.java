/*
 * Dialog callback that, on action 0, shows a wait dialog and requests the order's data: orderType
 * "2" sends packet 1596 with planId, any other type sends packet 1584 with orderNo and the user
 * name.
 */
package com.sylevo.caibo.activity;

import com.sylevo.request.PacketFactory;
import com.zentarex.control.DialogCallback;

class OrderLoadCallback implements DialogCallback
{
	final MyBetRecordInfoActivity activity;

	OrderLoadCallback( final MyBetRecordInfoActivity activity )
	{
		super();
		this.activity = activity;
	}

	@Override
	public boolean handleAction( final int aid, final Object... args )
	{
		switch ( aid )
		{
			case 0:
				activity.startLogoWaitDialog( );
				final String userId = activity.getUserName( );
				// orderType must be non-null, since equals is called on it; every action returns
				// true.
				if ( activity.betRecord.orderType.equals( "2" ) )
					activity.requestManager.send( activity.getClassName( ),
							PacketFactory.buildPacket1596( activity.getHandler( ), activity.getClientInfo( ),
									activity.planId, (byte) 1 ) );
				else
					activity.requestManager.send( activity.getClassName( ),
							PacketFactory.buildPacket1584( activity.getHandler( ), activity.getClientInfo( ),
									activity.betRecord.orderNo, userId, "" ) );
		}
		return true;
	}
}
