/*
 * Click handler that flips a row's first option, with the same selectable, "playvs" and backchk
 * gates as the other row handlers. When the toggle passes, it resets passIndex, recomputes the
 * single flag from the pass type and the single-types map, then has the activity redraw the row,
 * the summary and the list position.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.data.model.BallSelectionManager;
import com.zentarex.common.BetTypes;
import com.zentarex.common.DateFormatter;

class BallSelectListener implements View.OnClickListener {

	final JingcaiBasketBallAdapter adapter;
	final BallSelectionManager selection;
	final WinLoseItemHolder row;
	final int position;
	
	BallSelectListener(JingcaiBasketBallAdapter adapter, BallSelectionManager selection, WinLoseItemHolder row, int position) {
		this.adapter = adapter;
		this.selection = selection;
		this.row = row;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		if (!selection.isSelectable() || !selection.getMatch_statue("playvs"))
			return;
		// Only switching the option on is checked against the match limit.
		boolean select = !selection.isFirstSelected();
		if (select && !this.adapter.backchk(selection.getBetCode())) {
			adapter.activity.showToast("最多只能选择" + JingcaiBasketBallActivity.maxSelectCount + "场比赛");
		} else {
			selection.setFirstSelected(select);

			adapter.activity.passIndex = 0;
			// Example: pass type 3, map without "0"→"0", and "3"→"3" gives single false; any other
			// value at "3" gives true.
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
			
			// This handler sets no layout background itself; the row's look comes from updateRow.
			adapter.activity.updateRow(row, selection);
			adapter.activity.updateSummary();
			
			adapter.activity.refreshPosition(position);
			
		}		
		
	}
}
