/*
 * Handles a tap on a row's second option, flipping isSecondSelected. Locked or non-"playvs"
 * matches are ignored, and a new selection the adapter's backchk rejects only shows the limit
 * toast. On success it resets passIndex, sets the single flag from the selection's pick and
 * single-types map, repaints layout4 and redraws the row, the summary and the list position, in
 * that order.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.data.model.BallSelectionManager;
import com.zentarex.common.BetTypes;
import com.zentarex.common.DateFormatter;

class BallInvertListener implements View.OnClickListener {

	final JingcaiBasketBallAdapter adapter;
	final BallSelectionManager selection;
	final WinLoseItemHolder row;
	final int position;
	
	BallInvertListener(JingcaiBasketBallAdapter adapter, BallSelectionManager selection, WinLoseItemHolder row, int position) {
		this.adapter = adapter;
		this.selection = selection;
		this.row = row;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (!selection.isSelectable() || !selection.getMatch_statue("playvs"))
			return;

		// The target state is the inverse of the current flag, and the limit is checked only for
		// turning it on.
		boolean select = !selection.isSecondSelected();
		if (select && !this.adapter.backchk(selection.getBetCode())) {
			adapter.activity.showToast("最多只能选择" + JingcaiBasketBallActivity.maxSelectCount + "场比赛");
		} else {
			selection.setSecondSelected(select);

			adapter.activity.passIndex = 0;		
			// For the current pass type, single is true if key "0" maps to "0", or if the
			// pass-type key maps to anything but its own string; without a pick or a map it is
			// false.
			if(BetTypes.hasSelection(selection, (int)DateFormatter.convert(adapter.activity.getPassType())) && selection.getSingleTypes() != null){
				if (selection.getSingleTypes().get("0").equals("0")) {
					selection.setSingle(true);
				} else {
					if (!selection.getSingleTypes().get(String.valueOf(adapter.activity.getPassType())).equals(String.valueOf(adapter.activity.getPassType())))
						selection.setSingle(true);
					else
						selection.setSingle(false);
				}
			}else
				selection.setSingle(false);
			
			row.layout4.setBackgroundColor(adapter.activity.getSelectionColor(selection.isSecondSelected(), selection.isAdded()));	
			adapter.activity.updateRow(row, selection);
			adapter.activity.updateSummary();			
			
			adapter.activity.refreshPosition(position);
			
		}	
		
	}
}
