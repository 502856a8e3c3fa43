/*
 * Clear handler for the sixth ball row, handed to that row's grid adapter in onCreate; it empties
 * the row, recounts stakes and amount, and redraws that grid.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class ChongQingClearSixthRowListener implements View.OnClickListener {

	final ChongQingShiShiCaiActivity activity;

	@Override
	public void onClick(View v) {
		// Clears row 6, and only sixthRowAdapter is told to redraw.
		activity.applyRowData(activity.getRowData(6));
		// The 0 argument is not used: refreshSelection recounts stakes from all rows itself.
		activity.refreshSelection(0);
		activity.sixthRowAdapter.notifyDataSetChanged();
	}

	ChongQingClearSixthRowListener(ChongQingShiShiCaiActivity activity) {
		this.activity = activity;
	}
}
