/*
 * Scrolls stickyScroll vertically to dongLayout's top offset and keeps the horizontal scroll at 0.
 */
package com.sylevo.horse;

class ScrollToSelectedRunnable
	implements Runnable
{

	ScrollToSelectedRunnable(HorseHandler horsehandler)
	{
		owner = horsehandler;
	}

	public void run()
	{
		owner.activity.stickyScroll.scrollTo(0, owner.activity.dongLayout.getTop());
	}

	final HorseHandler owner;
}
