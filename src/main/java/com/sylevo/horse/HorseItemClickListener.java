/*
 * Toggles a horse in the activity's bet set on tap. It then relabels the play-way button by how
 * many horses are chosen, enables the bet buttons when any horse is chosen, stores the matching
 * play-way index and redraws the first grid.
 */
package com.sylevo.horse;

import android.view.View;
import android.widget.AdapterView;

class HorseItemClickListener
	implements android.widget.AdapterView.OnItemClickListener
{

	HorseItemClickListener(HorseActivity horseactivity)
	{
		activity = horseactivity;
	}

	public void onItemClick(AdapterView adapterview, View view, int i, long l)
	{
		if (activity.betNumbers.contains(activity.horseNumbers[i]))
			activity.betNumbers.remove(activity.horseNumbers[i]);
		else
			activity.betNumbers.add(activity.horseNumbers[i]);
		int j = activity.betNumbers.size();
		// Counts of 1, 2 and 3 each get their own label, while 0 or more than 3 fall back to the
		// default label; for example, choosing a third horse makes j equal 3.
		if (j < 1 || j > 3)
			activity.playWayBtn.setText("\u73a9\u6cd5");
		else
		if (j == 1)
			activity.playWayBtn.setText("\u72ec\u8d62");
		else
		if (j == 2)
			activity.playWayBtn.setText("\u8fde\u8d62");
		else
		if (j == 3)
			activity.playWayBtn.setText("\u5355T");
		activity.setBetButtonsEnabled(j > 0);
		// j is reused to hold the label's play-way index; -1 leaves selectedPlayWays empty.
		j = activity.getPlayWayIndex(activity.playWayBtn.getText().toString());
		activity.selectedPlayWays.clear();
		if (j != -1)
			activity.selectedPlayWays.add(Integer.valueOf(j));
		activity.adapter1.notifyDataSetChanged();
	}

	final HorseActivity activity;
}
