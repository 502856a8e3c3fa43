package com.sylevo.horse;

class RaceStartCallback extends com.nineoldandroids.animation.AnimatorListenerAdapter
{
	final HorseHandler owner;

	RaceStartCallback(HorseHandler horseHandler)
	{
		super();
		owner = horseHandler;
	}

	public void onAnimationEnd(com.nineoldandroids.animation.Animator animation)
	{
		super.onAnimationEnd(animation);
		// The missed-issue count is reset before message 5 is sent to uiHandler.
		owner.activity.missedIssueCount = 0;
		owner.activity.uiHandler.sendEmptyMessage(5);
	}
}
