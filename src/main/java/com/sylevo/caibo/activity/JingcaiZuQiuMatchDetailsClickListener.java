/*
 * Handles a tap on a match row's detail cell. It first scrolls the row's holder back, then builds
 * the match-details intent and starts it from the activity. The intent carries the user id, the
 * match id and the deadline formatted with the given pattern.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.data.model.BallSelectionManager;
import com.zentarex.common.DateFormatter;

class JingcaiZuQiuMatchDetailsClickListener implements View.OnClickListener {
	
	/**
	 * All three values are fixed at construction. bindMenu creates a new listener each time a row
	 * is bound, so the listener refers to the match shown at that binding.
	 */
	final JingcaiZuQiuNewAcitivity activity;
	final BallSelectionManager match;
	final ExtendedMatchViewHolder holder;
	
	JingcaiZuQiuMatchDetailsClickListener(JingcaiZuQiuNewAcitivity activity, ExtendedMatchViewHolder holder, BallSelectionManager match) {
		this.activity = activity;
		this.holder = holder;
		this.match = match;
	}

	@Override
	public void onClick(View v) {
		holder.scrollView.scrollPrevious();
		// Play code 16 sends id "202"; every other code sends "201".
		String cpid = "201";
		if (DateFormatter.getPlayCode(activity.getPlayType()) == 16) {
			cpid = "202";
		}
		// Opens match details for this match; the last argument is always "1".
		Intent intent = MatchDetailsActivity.createIntent(activity.context, activity.getUserID(), match.getMatchId(), cpid
				, match.getJiezhi_time("yyyy-mm-dd"),"1");
		activity.startActivity(intent);
	}
}
