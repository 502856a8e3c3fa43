/*
 * Touch listener: in mode "dg" each touch calls handleSingleTouch and returns false, so the view
 * still gets the event; any other mode returns true and consumes every touch.
 */
package com.sylevo.caibo.activity;

import android.view.MotionEvent;
import android.view.View;

class ModeTouchListener implements View.OnTouchListener
{
	final MyBetRecordInfoActivity activity;
	final String mode;

	ModeTouchListener( final MyBetRecordInfoActivity activity, final String mode )
	{
		super();
		this.activity = activity;
		this.mode = mode;
	}

	@Override
	public boolean onTouch( final View v, final MotionEvent event )
	{
		if ( mode.equals( "dg" ) )
		{
			activity.handleSingleTouch( );
			return false;
		}
		else
			return true;
	}
}
