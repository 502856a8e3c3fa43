/*
 * Click handler that dismisses the activity's networkDialog, whatever view sent the click.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class DialogDismissListener implements View.OnClickListener
{
	final MoreItemsActivity activity;

	DialogDismissListener( final MoreItemsActivity activity )
	{
		super();
		this.activity = activity;
	}

	@Override
	public void onClick( final View v )
	{
		activity.networkDialog.dismiss( );
	}
}
