package com.sylevo.caibo.activity;

import com.sylevo.data.model.BallSelectionManager;
import com.zentarex.common.callback.ActionCallback;

class GridBetCallback implements ActionCallback{

	final BeiDanBinder parentHolder;

	final NineCellHolder gridHolder;

	final BallSelectionManager bet;

	final int position;

	GridBetCallback(BeiDanBinder beidanbinder, NineCellHolder nineCellHolder,
			BallSelectionManager ballselectionmanager, int i) {
		parentHolder = beidanbinder;
		gridHolder = nineCellHolder;
		bet = ballselectionmanager;
		position = i;
	}

	@Override
	public void onAction(int i, Object... aobj) {
		// Same refresh sequence as a submit click, but the mark is left unchanged: redraw the row,
		// update the selection, then refresh the list position.
		parentHolder.applyDetail(gridHolder, bet);
		parentHolder.activity.updateSelection();
		BeiDanActivity.refreshBetPosition(parentHolder.activity, position);
	}

	
}
