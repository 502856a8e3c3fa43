/*
 * Caches dongLayout's height in the activity; getHeight returns 0 until the view has been laid
 * out.
 */
package com.sylevo.horse;

class MeasureCardHeightRunnable
	implements Runnable
{

	MeasureCardHeightRunnable(HorseActivity horseactivity)
	{
		activity = horseactivity;
	}

	public void run()
	{
		activity.dongLayoutHeight = activity.dongLayout.getHeight();
	}

	final HorseActivity activity;
}
