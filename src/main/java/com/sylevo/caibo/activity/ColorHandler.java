/*
 * Restyles a view passed in msg.obj: what=1 expects a TextView and sets the title text color,
 * what=2 expects a LinearLayout and gives it the trans background.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibowin.R;

class ColorHandler extends Handler
{
	final MyBetRecordInfoActivity activity;

	ColorHandler( final MyBetRecordInfoActivity activity )
	{
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage( final Message msg )
	{
		switch ( msg.what )
		{
			case 1:
				// A null obj is skipped; an obj of the wrong type would throw ClassCastException.
				if ( msg.obj != null )
				{
					( (TextView) msg.obj ).setTextColor( activity.getResources( ).getColor( R.color.titletextcolor ) );
				}
				break;
			case 2:
				if ( msg.obj != null )
				{
					( (LinearLayout) msg.obj ).setBackgroundResource( R.color.trans );
				}
				break;
		}
	}
}
