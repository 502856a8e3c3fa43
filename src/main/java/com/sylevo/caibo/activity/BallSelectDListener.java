/*
 * Toggles a row's first option on click. The selection must be selectable with a true "playvs"
 * status. Only a new selection must pass adapter.backchk, otherwise the maxSelectCount toast is
 * shown. On a toggle, passIndex goes to 0, the single flag is rederived, layout3 is recoloured,
 * and the activity redraws the row, the summary and the position.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.data.model.BallSelectionManager;
import com.zentarex.common.BetTypes;
import com.zentarex.common.DateFormatter;

class BallSelectDListener implements View.OnClickListener {

	final JingcaiBasketBallAdapter adapter;
	final BallSelectionManager selection;
	final WinLoseItemHolder row;
	final int position;
	
	BallSelectDListener(JingcaiBasketBallAdapter adapter, BallSelectionManager selection, WinLoseItemHolder row, int position) {
		this.adapter = adapter;
		this.selection = selection;
		this.row = row;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		if (!selection.isSelectable() || !selection.getMatch_statue("playvs"))
			return;

		// The limit applies only when the click would turn the option on.
		boolean select = !selection.isFirstSelected();
		if (select && !this.adapter.backchk(selection.getBetCode())) {
			adapter.activity.showToast("最多只能选择" + JingcaiBasketBallActivity.maxSelectCount + "场比赛");
		} else {

			selection.setFirstSelected(select);

			adapter.activity.passIndex = 0;		
			// Single needs a pick for the pass type and a non-null map; then "0"→"0", or a
			// pass-type key whose value differs from the pass type, makes it true.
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
