/*
 * Click handler that toggles one row selection's second option. A tap does nothing unless the
 * selection is selectable and getMatch_statue("playvs") is true. Turning the option on also needs
 * adapter.backchk to accept the bet code; if it refuses, a toast shows maxSelectCount and nothing
 * changes. After a toggle the handler resets passIndex, recomputes the single flag, repaints
 * layout4 and refreshes the row, the summary and the list position.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.data.model.BallSelectionManager;
import com.zentarex.common.BetTypes;
import com.zentarex.common.DateFormatter;

class BallInvertEAltListener implements View.OnClickListener {

	final JingcaiBasketBallAdapter adapter;
	final BallSelectionManager selection;
	final WinLoseItemHolder row;
	final int position;
	
	BallInvertEAltListener(JingcaiBasketBallAdapter adapter, BallSelectionManager selection, WinLoseItemHolder row, int position) {
		this.adapter = adapter;
		this.selection = selection;
		this.row = row;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		if (!selection.isSelectable() || !selection.getMatch_statue("playvs"))
			return;
		
		// Only a new selection is checked against the limit; deselecting always goes through.
		boolean select = !selection.isSecondSelected();
		if (select && !this.adapter.backchk(selection.getBetCode())) {
			adapter.activity.showToast("最多只能选择" + JingcaiBasketBallActivity.maxSelectCount + "场比赛");
		} else {

			selection.setSecondSelected(select);

			adapter.activity.passIndex = 0;		
			// Single is true when there is a pick for the pass type and the map has "0" at key
			// "0", or the pass-type key holds another value. Example: pass type 3 with "3"→"3"
			// gives false.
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
			
			// The colour uses both the new second-option flag and whether the selection is already
			// added.
			row.layout4.setBackgroundColor(adapter.activity.getSelectionColor(selection.isSecondSelected(), selection.isAdded()));	
			adapter.activity.updateRow(row, selection);
			adapter.activity.updateSummary();
			
			adapter.activity.refreshPosition(position);
			
		}
	}
}
