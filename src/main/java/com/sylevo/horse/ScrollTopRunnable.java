/*
 * Returns horizontalScroll to its origin, reaching the activity through the RaceEndCallback that
 * posted it.
 */
package com.sylevo.horse;

class ScrollTopRunnable
	implements Runnable
{

	ScrollTopRunnable(RaceEndCallback raceendcallback)
	{
		parent = raceendcallback;
	}

	public void run()
	{
		parent.owner.activity.horizontalScroll.scrollTo(0, 0);
	}

	final RaceEndCallback parent;
}
