/*
 * Handles a tap on a match row's bet button: the row's scroll view steps back first, then the bet
 * is handed to the activity.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.data.model.BallSelectionManager;

class JingcaiZuQiuSubmitBetClickListener implements View.OnClickListener {
	
	final JingcaiZuQiuNewAcitivity activity;
	final ExtendedMatchViewHolder holder;
	final BallSelectionManager match;
	
	JingcaiZuQiuSubmitBetClickListener(JingcaiZuQiuNewAcitivity activity, ExtendedMatchViewHolder holder, BallSelectionManager match) {
		this.activity = activity;
		this.holder = holder;
		this.match = match;
	}

	@Override
	public void onClick(View v) {
		holder.scrollView.scrollPrevious();
		// Only play type 10 on a basketball ("篮球") match passes the row's time and info texts; all
		// other cases pass the ranking text and play type.
		if (activity.getPlayType() == 10
				&& match.sport.equals("篮球")) {
			activity.submitBetWithTeams(holder.timeText.getText().toString(),
					holder.infoText.getText().toString(), match);
		} else {
			activity.submitBet(match, match.getRankingText(), activity.getPlayType());
		}
	}
}
