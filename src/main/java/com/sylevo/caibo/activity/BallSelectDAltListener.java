/*
 * Click handler for a row's first option, mirroring the second-option handlers on isFirstSelected
 * and layout3. Taps on unselectable or non-"playvs" matches are ignored; selecting past the
 * adapter's backchk limit shows a toast instead. A passed toggle resets passIndex, recomputes the
 * single flag, colours layout3 from the selected and added state and refreshes the row, the
 * summary and the position.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.data.model.BallSelectionManager;
import com.zentarex.common.BetTypes;
import com.zentarex.common.DateFormatter;

class BallSelectDAltListener implements View.OnClickListener {
	
	final JingcaiBasketBallAdapter adapter;
	final BallSelectionManager selection;
	final WinLoseItemHolder row;
	final int position;
	
	BallSelectDAltListener(JingcaiBasketBallAdapter adapter, BallSelectionManager selection, WinLoseItemHolder row, int position) {
		this.adapter = adapter;
		this.selection = selection;
		this.row = row;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		if (!selection.isSelectable() || !selection.getMatch_statue("playvs"))
			return;
		// Deselecting never hits the limit check.
		boolean select = !selection.isFirstSelected();
		if (select && !this.adapter.backchk(selection.getBetCode())) {
			adapter.activity.showToast("最多只能选择" + JingcaiBasketBallActivity.maxSelectCount + "场比赛");
		} else {

			selection.setFirstSelected(select);

			adapter.activity.passIndex = 0;		
			// Example with pass type 4: single is true if "0" maps to "0" or "4" maps to something
			// other than "4"; if the selection has no pick for that pass type, it is false.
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
			

			row.layout3.setBackgroundColor(adapter.activity.getSelectionColor(selection.isFirstSelected(), selection.isAdded()));
			adapter.activity.updateRow(row, selection);
			adapter.activity.updateSummary();
			
			adapter.activity.refreshPosition(position);
			
		}	
		
	}
}
