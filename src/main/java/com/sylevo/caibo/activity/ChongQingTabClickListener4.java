package com.sylevo.caibo.activity;

import android.view.View;

class ChongQingTabClickListener4 implements View.OnClickListener {

	final ChongQingShiShiCaiActivity activity;

	@Override
	public void onClick(View arg0) {
		// Tab 4 loads row 4 data, and only fourthRowAdapter is told to redraw.
		activity.applyRowData(activity.getRowData(4));
		activity.refreshSelection(0);
		activity.fourthRowAdapter.notifyDataSetChanged();
	}

	ChongQingTabClickListener4(ChongQingShiShiCaiActivity activity) {
		this.activity = activity;
	}
}
