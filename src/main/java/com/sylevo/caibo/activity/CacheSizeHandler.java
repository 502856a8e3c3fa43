/*
 * Handles cache messages: what=1 turns a byte count into a size label on cacheSizeTextView, and
 * what=2, sent after clearing, closes the progress dialog and posts cacheClearTask to
 * workerHandler; other codes are ignored.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import java.text.DecimalFormat;

class CacheSizeHandler extends Handler
{
	final MoreItemsActivity activity;

	CacheSizeHandler( final MoreItemsActivity activity )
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
			{
				final double cacheSize = (Double) msg.obj;
				// The size is in bytes. Example: 2097152 / 1024 = 2048, which is above 1024, so the
				// text is "2.00M". "#.00" drops the leading zero, so 512 shows ".50K".
				final double cacheSizeByKB = cacheSize / 1024;

				String countCacheSize = "";
				final DecimalFormat df = new DecimalFormat( "#.00" );
				// The check is strict, so exactly 1024 KB still shows as "1024.00K"; zero is
				// tested only after this branch.
				if ( cacheSizeByKB > 1024 )
				{
					countCacheSize = df.format( cacheSizeByKB / 1024 ) + "M";
				}
				else if ( cacheSize == 0 )
				{
					countCacheSize = "0K";
				}
				else
				{
					countCacheSize = df.format( cacheSizeByKB ) + "K";
				}
				activity.cacheSizeTextView.setText( countCacheSize );
			}
			break;
			case 2:
				activity.closeDialog( );
				activity.workerHandler.post( activity.cacheClearTask );
				break;
			default:
				break;
		}
	}
}
