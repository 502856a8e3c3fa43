package com.sylevo.caibo.activity;

import com.zentarex.common.ClickEventUtil;
import com.zentarex.control.DialogCallback;

class ShareMobClickCallback implements DialogCallback
{
	final MyBetRecordInfoActivity activity;

	ShareMobClickCallback( final MyBetRecordInfoActivity activity )
	{
		super();
		this.activity = activity;
	}

	/**
	 * Action 0 records the click event before running pendingAction. Other actions are ignored,
	 * and true is always returned.
	 */
	@Override
	public boolean handleAction( final int aid, final Object... args )
	{
		switch ( aid )
		{
			case 0:
				activity.doMobClick( ClickEventUtil.buildEvent( (byte) 100, "" ) );
				activity.executeAction( activity.pendingAction );
				break;
		}
		return true;
	}
}
