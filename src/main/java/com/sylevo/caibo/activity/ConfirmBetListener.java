/*
 * Click handler that adds a row's selection to the bet or takes it out. Adding needs a pick for
 * the current pass type, or a toast asks for one, and also canAddMatch on the activity; removing
 * passes no checks. The row is always scrolled back first, even when adding is refused.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.data.model.BallSelectionManager;
import com.zentarex.common.BetTypes;
import com.zentarex.common.DateFormatter;

class ConfirmBetListener implements View.OnClickListener {
	
	final JingcaiBasketBallAdapter adapter;
	final BaseDetailHolder holder;
	final BallSelectionManager selection;
	final int position;
	
	ConfirmBetListener(JingcaiBasketBallAdapter adapter, BaseDetailHolder holder, BallSelectionManager selection, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.selection = selection;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		holder.scrollView.scrollPrevious();
		boolean select = !selection.isAdded();
		if (select){
			if(!BetTypes.hasSelection(selection, (int)DateFormatter.convert(adapter.activity.getPassType()))){
				adapter.activity.showToast("您必须先选择一个彩果");
				return;
			}
			if(!adapter.activity.canAddMatch())
				return;
		}

		// Once the flag flips, the row is rebound and the summary and position redrawn to match.
		selection.setAdded(select);
		adapter.bindSelectionInfo(holder, selection);
		adapter.activity.updateSummary();
		
		adapter.activity.refreshPosition(position);
	}
}
