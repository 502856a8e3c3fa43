/*
 * Starts number rolling while the view is pressed and schedules resetRunnable 600 ms after
 * release.
 */
package com.sylevo.caibo.activity;

import android.view.MotionEvent;
import android.view.View;

import java.util.Timer;

class PressTouchListener implements View.OnTouchListener {
	
	PressTouchListener  ( MoFaActivity activity )
	{
		this.activity = activity;
	}
	
	final MoFaActivity activity;
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if ( event.getAction() == MotionEvent . ACTION_DOWN ) {

			// A release sets pressCount to 0, so pressing again within 600 ms cancels the pending
			// reset and stops the current roll before a new one starts.
			if (activity.pressCount == 0) {
				
				activity.handler.removeCallbacks (  activity.resetRunnable );
				activity.stopRolling ();
			}
			
			activity.rollingView.setVisibility ( View.VISIBLE );
			activity.rollingTipView.setVisibility ( View.VISIBLE );
			activity.idleView.setVisibility ( View.GONE );
			activity.timer = new Timer ();
			// A ResultTimerTask runs at once and then every 150 ms on a new Timer.
			activity.timer.schedule (new ResultTimerTask(activity), 0L, 150L);
			
			if (AppSettings .getSettingBooleanWithDefault ( activity.appContext, "WarningTone_new", false ) ) {
				// A loop value of -1 makes SoundPool repeat the sound until the stream is paused
				// or stopped.
				activity.shakeStreamId = activity.soundPool .play ( activity.soundId, 1.0F, 1.0F, 0, -1, 1.0F);
			}
			activity.pressCount += 2;
		} 
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			
			activity.pressCount = 0;
			activity.handler.postDelayed ( activity.resetRunnable, 600L);
		}
		// Returning true consumes the down event, which keeps the up and cancel events coming to
		// this listener.
		return true ;
	}
}
