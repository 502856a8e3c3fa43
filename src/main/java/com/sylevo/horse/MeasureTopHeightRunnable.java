/*
 * Caches raceSide's height, then sends message 10, so the handler runs only after the height is
 * stored.
 */
package com.sylevo.horse;

class MeasureTopHeightRunnable
	implements Runnable
{

	MeasureTopHeightRunnable(HorseActivity horseactivity)
	{
		activity = horseactivity;
	}

	public void run()
	{
		activity.raceSideHeight = activity.raceSide.getHeight();
		activity.uiHandler.sendEmptyMessage(10);
	}

	final HorseActivity activity;
}
