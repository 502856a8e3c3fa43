/*
 * Handles a tap on a match row's bet-option control. It first scrolls the row back, then asks the
 * activity to show the bet options for that row's holder and match.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.data.model.BallSelectionManager;

class BetOptionClickListener implements View.OnClickListener {
	
	final JingcaiZuQiuNewAcitivity activity;
	final BallSelectionManager match;
	final ExtendedMatchViewHolder holder;
	
	BetOptionClickListener(JingcaiZuQiuNewAcitivity activity, ExtendedMatchViewHolder holder, BallSelectionManager match) {
		this.activity = activity;
		this.holder = holder;
		this.match = match;
	}

	@Override
	public void onClick(View v) {
		// Scrolling back first leaves the row in its unscrolled position before the options are
		// shown.
		holder.scrollView.scrollPrevious();
		activity.showBetOptions(holder, match);
	}
}
