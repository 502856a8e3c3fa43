/*
 * Dialog callback for the clear-cache prompt: action 0 shows a progress dialog and posts
 * networkTask to workerHandler; every action, handled or not, returns true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class ClearCacheCallback implements DialogCallback
{
	final MoreItemsActivity activity;

	ClearCacheCallback( final MoreItemsActivity activity )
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
				activity.showDialog( activity.appContext, "清除中..." );
				activity.workerHandler.post( activity.networkTask );
				break;
		}
		return true;
	}
}
