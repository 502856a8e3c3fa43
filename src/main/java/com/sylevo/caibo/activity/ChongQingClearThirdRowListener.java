/*
 * Clear handler for the third ball row, handed to that row's grid adapter in onCreate; it empties
 * the row, recounts stakes and amount, and redraws that grid.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class ChongQingClearThirdRowListener implements View.OnClickListener {

	final ChongQingShiShiCaiActivity activity;

	@Override
	public void onClick(View v) {
		// Clears row 3, and only thirdRowAdapter is told to redraw.
		activity.applyRowData(activity.getRowData(3));
		// The 0 argument is not used: refreshSelection recounts stakes from all rows itself.
		activity.refreshSelection(0);
		activity.thirdRowAdapter.notifyDataSetChanged();
	}

	ChongQingClearThirdRowListener(ChongQingShiShiCaiActivity activity) {
		this.activity = activity;
	}
}
