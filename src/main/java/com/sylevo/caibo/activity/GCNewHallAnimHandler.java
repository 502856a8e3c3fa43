/*
 * Drives the hall's popup animation from messages sent to this handler. A msgShowAnim message
 * makes animView visible and starts animIn, but only for a logged-in user; a msgHideAnim message
 * switches the view over to animOut.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class GCNewHallAnimHandler extends Handler {
	
	GCNewHallAnimHandler(GCNewHallActivity activity){
		this.activity = activity;
	}
	
	final GCNewHallActivity activity;

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		if( msg.what == activity.msgShowAnim ){
			if( activity.isLogin() ){
				activity.animView.setAnimation(activity.animIn);
				activity.animView.setVisibility(View.VISIBLE);
				activity.animIn.start();
			}
		}
		else if( msg.what == activity.msgHideAnim ){
			// Clearing first cancels animIn, so animOut replaces it instead of running alongside
			// it.
			activity.animView.clearAnimation();
			activity.animView.setAnimation(activity.animOut);
			activity.animOut.start();
		}
	}
	
}
