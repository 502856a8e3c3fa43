/*
 * Runnable that sends an empty message 1 to activity.handler when run.
 */
package com.sylevo.caibo.activity;

class SendMessageRunnable implements Runnable {

		SendMessageRunnable ( MoFaActivity activity )
	{
	
		this.activity = activity;
	}
	
	final MoFaActivity activity;
	
	@Override
	public void run() {
		
		activity.handler.sendEmptyMessage (1);
	}
}
