/*
 * Action callback that calls loadDetail on the activity for any action id, ignoring the arguments.
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.callback.ActionCallback;

class ReloadCallback implements ActionCallback
{
	final MyBetRecordInfoActivity activity;

	ReloadCallback( final MyBetRecordInfoActivity activity )
	{
		super();
		this.activity = activity;
	}

	@Override
	public void onAction( final int aid, final Object... args )
	{
		activity.loadDetail( );
	}
}
