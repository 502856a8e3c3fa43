/*
 * Click handler for the rows of a ThreeRowHolder. While the activity allows selection, it passes
 * the clicked view id, the holder, the bet and the list position to BeiDanBinder.onCellClick.
 * Otherwise the click does nothing.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.data.model.BallSelectionManager;

class GridCellClickListener implements View.OnClickListener {

	final BeiDanBinder parentHolder;

	final ThreeRowHolder gridHolder;

	final BallSelectionManager bet;

	final int position;

	GridCellClickListener(BeiDanBinder parentHolder,
			ThreeRowHolder gridHolder,
			BallSelectionManager bet, int position) {
		this.parentHolder = parentHolder;
		this.gridHolder = gridHolder;
		this.bet = bet;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (parentHolder.activity.isSelectable()) {
			parentHolder.onCellClick(view.getId(), gridHolder, bet,
					position);
		}
	}

}
