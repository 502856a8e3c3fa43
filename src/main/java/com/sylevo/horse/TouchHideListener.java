/*
 * Any touch hides transView and sends message 9 to uiHandler; returning true consumes the event,
 * so no click follows from it.
 */
package com.sylevo.horse;

import android.view.MotionEvent;
import android.view.View;

class TouchHideListener
	implements android.view.View.OnTouchListener
{

	TouchHideListener(HorseActivity horseactivity)
	{
		activity = horseactivity;
	}

	public boolean onTouch(View view, MotionEvent motionevent)
	{
		activity.transView.setVisibility(View.GONE);
		activity.uiHandler.sendEmptyMessage(9);
		return true;
	}

	final HorseActivity activity;
}
