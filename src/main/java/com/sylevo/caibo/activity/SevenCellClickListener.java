/*
 * Click handler for cells in a SevenCellHolder grid. While the activity allows selection, it
 * passes the clicked view id, the holder, the bet and the list position to
 * BeiDanBinder.onCellClick.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.data.model.BallSelectionManager;

class SevenCellClickListener implements View.OnClickListener {

	final BeiDanBinder parentHolder;

	final SevenCellHolder gridHolder;

	final BallSelectionManager bet;

	final int position;

	SevenCellClickListener(BeiDanBinder binder,
			SevenCellHolder sevenCellHolder,
			BallSelectionManager ballSelectionManager, int i) {
		parentHolder = binder;
		gridHolder = sevenCellHolder;
		bet = ballSelectionManager;
		position = i;
	}

	@Override
	public void onClick(View view) {
		// When selection is off, no click is passed on.
		if (parentHolder.activity.isSelectable()) {
			int cellCount = BallSelectionManager.getOptionCount(7);
			// Checks the first getOptionCount(7) cells. A click on a cell whose status text is "-"
			// is dropped and not passed on.
			for (int i = 0; i < cellCount; i++) {
				if (view.getId() == ((RelativeLayout) gridHolder
						.getCellLayouts().get(i)).getId()
						&& ((TextView) gridHolder.getCellStatusTexts()
								.get(i)).getText().equals("-")) {
					return;
				}
			}
			parentHolder.onCellClick(view.getId(), gridHolder, bet,
					position);
		}
	}

}
