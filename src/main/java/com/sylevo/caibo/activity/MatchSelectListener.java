/*
 * Click listener for one match row. It opens the activity's selection dialog for this match with a
 * MatchSelectCallback, which later reads the adapter, match, bet slot and row position stored
 * here.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.data.model.BallSelectionManager;

class MatchSelectListener implements View.OnClickListener {
	final JingcaiBasketBallAdapter adapter;
	final BallSelectionManager match;
	final BetSlot item;
	final int position;
	
	MatchSelectListener(JingcaiBasketBallAdapter adapter, BallSelectionManager match,
			BetSlot item, int position) {
		this.adapter = adapter;
		this.match = match;
		this.item = item;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.showSelectionDialog(new MatchSelectCallback(this), match);
	}
}
