/*
 * Callback that, on any action, reapplies the bet to a NineCellHolder through
 * BeiDanBinder.applyDetail, refreshes the activity's selection and refreshes the list at the
 * stored position.
 */
package com.sylevo.caibo.activity;

import com.sylevo.data.model.BallSelectionManager;
import com.zentarex.common.callback.ActionCallback;

class GridBetCallback implements ActionCallback{

	final BeiDanBinder parentHolder;

	final NineCellHolder gridHolder;

	final BallSelectionManager bet;

	final int position;

	GridBetCallback(BeiDanBinder parentHolder, NineCellHolder gridHolder,
			BallSelectionManager bet, int position) {
		this.parentHolder = parentHolder;
		this.gridHolder = gridHolder;
		this.bet = bet;
		this.position = position;
	}

	@Override
	public void onAction(int action, Object... args) {
		parentHolder.applyDetail(gridHolder, bet);
		parentHolder.activity.updateSelection();
		BeiDanActivity.refreshBetPosition(parentHolder.activity, position);
	}

	
}
