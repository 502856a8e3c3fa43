/*
 * Opens the activity's huntou dialog for one selection, passing a HuntouCallback that later reads
 * this listener's adapter, selection, slot and position.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.data.model.BallSelectionManager;

class HuntouClickListener implements View.OnClickListener

{
	final JingcaiBasketBallAdapter adapter;
	final BallSelectionManager selection;
	final BetSlot slot;
	final int position;

	HuntouClickListener(JingcaiBasketBallAdapter adapter, BallSelectionManager selection, BetSlot slot, int position) {
		this.adapter = adapter;
		this.selection = selection;
		this.slot = slot;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.showHuntouDialog(new HuntouCallback(this), selection);
		
	}

}
