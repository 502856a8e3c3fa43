package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

/**
 * Dialog callback whose action 0 builds a fresh action and executes it at once; every action
 * returns true.
 */
class RefreshCallback implements DialogCallback
{
	final MyBetRecordInfoActivity activity;

	RefreshCallback( final MyBetRecordInfoActivity activity )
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
				activity.executeAction( ( activity.buildAction( ) ) );
				break;
		}
		return true;
	}
}
