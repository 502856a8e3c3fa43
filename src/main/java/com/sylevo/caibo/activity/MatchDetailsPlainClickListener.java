/*
 * Opens the match details screen for one row after scrolling that row back. The user ID, match ID
 * and formatted deadline are passed along with the fixed values shown.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.data.model.BallSelectionManager;

class MatchDetailsPlainClickListener implements View.OnClickListener {
	
	final JingcaiZuQiuNewAcitivity activity;
	final BallSelectionManager match;
	final ExtendedMatchViewHolder holder;
	
	MatchDetailsPlainClickListener(JingcaiZuQiuNewAcitivity activity, ExtendedMatchViewHolder holder, BallSelectionManager match) {
		this.activity = activity;
		this.holder = holder;
		this.match = match;
	}

	/**
	 * Like JingcaiZuQiuMatchDetailsClickListener, but always sends id "201" whatever the play code.
	 */
	@Override
	public void onClick(View v) {
		holder.scrollView.scrollPrevious();
		Intent intent = MatchDetailsActivity.createIntent(activity.context, activity.getUserID(), match.getMatchId(), "201"
				, match.getJiezhi_time("yyyy-mm-dd"),"1");
		activity.startActivity(intent);
	}
}
