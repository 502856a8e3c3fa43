/*
 * Click handler for the rows of a TwoRowHolder. Only while the activity allows selection, it
 * passes the clicked view id, the holder, the bet and the list position to
 * BeiDanBinder.onCellClick.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.data.model.BallSelectionManager;

class RowCellClickListener implements View.OnClickListener {

	final BeiDanBinder parentHolder;

	final TwoRowHolder rowHolder;

	final BallSelectionManager bet;

	final int position;

	RowCellClickListener(BeiDanBinder binder, TwoRowHolder holder,
			BallSelectionManager ballSelectionManager, int i) {
		parentHolder = binder;
		rowHolder = holder;
		bet = ballSelectionManager;
		position = i;
	}

	@Override
	public void onClick(View view) {
		if (parentHolder.activity.isSelectable()) {
			parentHolder.onCellClick(view.getId(), rowHolder, bet,
					position);
		}
	}

}
