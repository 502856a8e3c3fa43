/*
 * Action callback that, on action 101, starts the refresh indicator if refreshController exists;
 * other actions and a null controller are ignored.
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.callback.ActionCallback;

class RefreshEventCallback implements ActionCallback
{
	final MyBetRecordInfoActivity activity;

	RefreshEventCallback( final MyBetRecordInfoActivity activity )
	{
		super();
		this.activity = activity;
	}

	@Override
	public void onAction( final int aid, final Object... args )
	{
		switch ( aid )
		{
			case 101:
				if ( activity.refreshController != null )
					activity.refreshController.setRefreshing( );
				break;
		}
	}
}
