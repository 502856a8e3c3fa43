/*
 * Click handler for NineCellHolder cells. It finds the index of the clicked cell and passes the
 * click to BeiDanBinder.onCellClick unless a guard blocks it.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.data.model.BallSelectionManager;

class NineCellClickListener implements View.OnClickListener {

	final BeiDanBinder parentHolder;

	final NineCellHolder gridHolder;

	final BallSelectionManager bet;

	final int position;

	NineCellClickListener(BeiDanBinder binder,
			NineCellHolder nineCellHolder,
			BallSelectionManager ballSelectionManager, int i) {
		parentHolder = binder;
		gridHolder = nineCellHolder;
		bet = ballSelectionManager;
		position = i;
	}

	@Override
	public void onClick(View view) {
		int cellCount = BallSelectionManager.getOptionCount(9);
		int selectedIndex = -1;
		// The loop records the clicked index. It returns early if any of the first five cells
		// shows "-", whichever cell was clicked.
		for (int i = 0; i < cellCount; i++) {
			if (view.getId() == ((RelativeLayout) gridHolder.getCellLayouts()
					.get(i)).getId()) {
				selectedIndex = i;
			}
			if (((TextView) gridHolder.getCellStatusTexts().get(i)).getText()
					.equals("-") && i < 5) {
				return;
			}
		}

		// Cells from index 5 on stay clickable even when selection is off
		if (!parentHolder.activity.isSelectable() && selectedIndex < 5
				|| selectedIndex == -1) {
			// A view that matches no cell layout also ends here, because && binds tighter than ||.
			// For example, with selection off, index 6 passes and index 2 returns.
			return;
		}
		parentHolder.onCellClick(view.getId(), gridHolder, bet, position);
	}

}
