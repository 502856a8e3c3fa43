/*
 * Clear handler for the first ball row, handed to that row's grid adapter in onCreate; it empties
 * the row, recounts stakes and amount, and redraws that grid.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class ChongQingClearFirstRowListener implements View.OnClickListener {

	final ChongQingShiShiCaiActivity activity;

	@Override
	public void onClick(View v) {
		// Clears row 1, and only firstRowAdapter is told to redraw.
		activity.applyRowData(activity.getRowData(1));
		// The 0 argument is not used: refreshSelection recounts stakes from all rows itself.
		activity.refreshSelection(0);
		activity.firstRowAdapter.notifyDataSetChanged();
	}

	ChongQingClearFirstRowListener(ChongQingShiShiCaiActivity activity) {
		this.activity = activity;
	}
}
