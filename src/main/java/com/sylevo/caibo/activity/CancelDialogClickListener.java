/*
 * Click handler that dismisses the activity's tipDialog, whatever view was clicked.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class CancelDialogClickListener implements View.OnClickListener
{
	final MyBetRecordInfoActivity activity;

	CancelDialogClickListener( final MyBetRecordInfoActivity activity )
	{
		super();
		this.activity = activity;
	}

	@Override
	public void onClick( final View v )
	{
		activity.tipDialog.dismiss( );
	}
}
