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
		// The missed-issue count is reset before message 5 is sent to handler5.
		owner.activity.missedIssueCount = 0;
		owner.activity.handler5.sendEmptyMessage(5);
	}
}
