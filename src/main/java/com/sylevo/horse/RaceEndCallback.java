/*
 * Runs when a race animation ends. While the issue is not open it only shows the watch-match
 * frame; otherwise it ends watching, clears the rank items, fades the horses back in and scrolls
 * the track back to its start.
 */
package com.sylevo.horse;

import android.view.View;

class RaceEndCallback extends com.nineoldandroids.animation.AnimatorListenerAdapter
{
	final HorseHandler owner;

	RaceEndCallback(HorseHandler horseHandler)
	{
		super();
		owner = horseHandler;
	}

	public void onAnimationEnd(com.nineoldandroids.animation.Animator animation)
	{
		super.onAnimationEnd(animation);
		// issueOpen is set true in RaceHorseCountCallback once all 11 horses have finished.
		if (!owner.activity.issueOpen)
		{
			owner.activity.watchMatchFrame.setVisibility(View.VISIBLE);
			return;
		}
		owner.activity.isMatchWatching = false;
		if (owner.activity.fastCountdown)
			owner.activity.uiHandler.sendEmptyMessage(10);
		owner.activity.resetRankAlpha();
		owner.activity.hideRankItems(owner.activity.rankItemLayouts);
		owner.activity.watchMatchFrame.setVisibility(View.GONE);
		HorseAnimations.startFadeInAll(owner.activity.horseImages);
		// Posting runs the scroll on a later pass of the UI queue instead of inside this callback.
		owner.activity.horizontalScroll.post(new com.sylevo.horse.ScrollTopRunnable(this));
	}
}
