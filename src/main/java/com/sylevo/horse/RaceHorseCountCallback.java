/*
 * Shared end listener for each horse's run animation. It counts finishers and shows the rank item
 * of any horse in selectedHorses. After the eleventh finish it fills five rank texts, schedules
 * message 7 and sets the issue open.
 */
package com.sylevo.horse;

import android.widget.ImageView;

import com.zentarex.common.util.log.Logger;

class RaceHorseCountCallback extends com.nineoldandroids.animation.AnimatorListenerAdapter
{
	final HorseActivity activity;

	RaceHorseCountCallback(HorseActivity horseactivity)
	{
		super();
		activity = horseactivity;
	}

	public void onAnimationEnd(com.nineoldandroids.animation.Animator animation)
	{
		super.onAnimationEnd(animation);
		// The animated image carries its horse index as tag
		int i = ((Integer)((ImageView)((com.nineoldandroids.animation.ObjectAnimator)animation).getTarget()).getTag()).intValue();
		if (activity.selectedHorses.contains(activity.horseNumbers[i]))
			activity.showRankItem(activity.rankItemLayouts, i);
		activity.finishedCount = activity.finishedCount + 1;
		Logger.e("DEBUG", (new StringBuilder()).append("raceHorseCount = ").append(activity.finishedCount).toString());
		// 11 matches the number of horses; the counter goes back to 0 so the next race counts from
		// zero again.
		if (activity.finishedCount == 11)
		{
			// selectedHorses must hold at least five entries here, or get throws
			// IndexOutOfBoundsException.
			activity.rankText1.setText(activity.selectedHorses.get(0));
			activity.rankText2.setText(activity.selectedHorses.get(1));
			activity.rankText3.setText(activity.selectedHorses.get(2));
			activity.rankText4.setText(activity.selectedHorses.get(3));
			activity.rankText5.setText(activity.selectedHorses.get(4));
			activity.uiHandler.sendEmptyMessageDelayed(7, 200L);
			activity.finishedCount = 0;
			activity.issueOpen = true;
			HorseAnimations.clearAnimations(activity.horseImages);
		}
	}
}
