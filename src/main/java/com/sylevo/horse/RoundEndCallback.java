/*
 * Counts finished bet animations; once one has run for each chosen horse, it records the bet items
 * and resets the grid, the selection and the buttons.
 */
package com.sylevo.horse;

import android.view.View;

class RoundEndCallback extends com.nineoldandroids.animation.AnimatorListenerAdapter
{
	final HorseActivity activity;

	RoundEndCallback(HorseActivity horseactivity)
	{
		super();
		activity = horseactivity;
	}

	public void onAnimationEnd(com.nineoldandroids.animation.Animator animation)
	{
		super.onAnimationEnd(animation);
		activity.roundCount = activity.roundCount + 1;
		// This fires when roundCount reaches betNumbers.size(): with two chosen horses the second
		// end makes it 2 > 1. An empty set fires on the first end.
		if (activity.roundCount > activity.betNumbers.size() - 1)
		{
			activity.addBetItems(activity.selectedPlayWays, activity.betNumbers);
			activity.gridView2.setVisibility(View.GONE);
			activity.animDelayIndex = 0;
			activity.betNumbers.clear();
			activity.adapter1.notifyDataSetChanged();
			activity.roundCount = 0;
			activity.setBetButtonsEnabled(false);
		}
	}
}
