/*
 * Opens the odds-change screen for one odds key. It passes the match id, the match time, the text
 * of six value views on the activity, this key's details entry, the row's display name and the
 * match info.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

class BasketBallPeilvClickListener implements View.OnClickListener {
	final BasketBallOddsAdapter adapter;
	final String key;
	final String text;

	BasketBallPeilvClickListener(BasketBallOddsAdapter basketBallOddsAdapter, String key, String text) {
		adapter = basketBallOddsAdapter;
		this.key = key;
		this.text = text;
	}

	@Override
	public void onClick(View v) {
		// The view texts are read when the click happens, so the new screen gets whatever those
		// views show at that moment.
		Intent intent = BasketballDetailPeilvChangeActivity.createIntent(adapter.activity,
				adapter.activity.matchId, 
				adapter.activity.matchTime,
				adapter.activity.firstValueView.getText().toString(), 
				adapter.activity.secondValueView.getText().toString(), 
				adapter.activity.thirdValueView.getText().toString(), 
				adapter.activity.fourthValueView.getText().toString(), 
				adapter.activity.handicapView.getText().toString(),
				adapter.activity.sixthValueView.getText().toString(),
				adapter.details.get(key),
				text, adapter.activity.matchInfo);
		adapter.activity.startActivity(intent);
	}
}
