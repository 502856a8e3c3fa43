/*
 * Dialog callback for the logout prompt: action 0 logs the app out and opens HomeActivity; other
 * actions do nothing, and every action returns true.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.ui.activity.HomeActivity;
import com.zentarex.control.DialogCallback;

class LogoutCallback implements DialogCallback
{
	final MoreItemsActivity activity;

	LogoutCallback( final MoreItemsActivity activity )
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

				CaiboApp.getInstance( ).logout( );
				final Intent intent = new Intent( activity.appContext, HomeActivity.class );
				activity.startActivity( intent );

		}
		return true;
	}
}
