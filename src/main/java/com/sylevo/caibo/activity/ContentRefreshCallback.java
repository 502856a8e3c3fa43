/*
 * Action callback that calls refreshContent on the activity for every action, ignoring the action
 * id and its arguments.
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.callback.ActionCallback;

class ContentRefreshCallback implements ActionCallback
{
	final MyBetRecordInfoActivity activity;

	ContentRefreshCallback( final MyBetRecordInfoActivity activity )
	{
		super();
		this.activity = activity;
	}

	@Override
	public void onAction( final int aid, final Object... args )
	{
		activity.refreshContent( );
	}
}
