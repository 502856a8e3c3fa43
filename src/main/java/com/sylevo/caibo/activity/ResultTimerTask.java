/*
 * Timer task that sends message what=1 to refreshHandler each time it fires, so the work runs on
 * that handler's looper instead of the Timer thread.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import java.util.TimerTask;

class ResultTimerTask extends TimerTask
{
	final MoFaActivity activity;

	ResultTimerTask( final MoFaActivity activity )
	{
		super();
		this.activity = activity;
	}

	@Override
	public void run( )
	{
		final Message message = Message.obtain( );
		message.what = 1;
		activity.refreshHandler.sendMessage( message );
	}
}
