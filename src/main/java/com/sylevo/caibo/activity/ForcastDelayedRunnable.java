/*
 * Runnable whose only action is activity.centerCursor(), so that call can be posted to run later.
 */
package com.sylevo.caibo.activity;

class ForcastDelayedRunnable
        implements Runnable
{
    final BasketballForcastActivity activity;
    
	ForcastDelayedRunnable(final BasketballForcastActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		activity.centerCursor();
	}
}
