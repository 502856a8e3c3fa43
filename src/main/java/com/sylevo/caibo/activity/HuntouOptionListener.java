/*
 * Click handler that opens one of four bet dialogs for a selection, chosen by action: 0 shengfu, 1
 * rang, 2 big/small, 3 reset. Each dialog gets a new callback holding this listener and reading
 * its adapter, selection and position.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.data.model.BallSelectionManager;

public class HuntouOptionListener implements View.OnClickListener

{
	final JingcaiBasketBallAdapter adapter;
	BallSelectionManager selection;

	int position;
	int action;

	public HuntouOptionListener(JingcaiBasketBallAdapter adapter, BallSelectionManager selection, int position, int action) {
		this.adapter = adapter;
		this.selection = selection;
		this.position = position;
		this.action = action;
	}

	@Override
	public void onClick(View v) {

		// Any other action value opens nothing.
		switch (action) {
		case 0:
			adapter.activity.showShengfuDialog(new HuntouShengFuCallback(this), selection);
			break;
		case 1:
			adapter.activity.showRangDialog(new HuntouRangCallback(this), selection);
			break;
		case 2:
			adapter.activity.showBigSmallDialog(new HuntouBigSmallCallback(this), selection);
			break;
		case 3:
			adapter.activity.showResetDialog(new HuntouResetCallback(this), selection);
			break;

		}
		
	}

}
