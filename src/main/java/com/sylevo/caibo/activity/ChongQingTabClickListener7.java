package com.sylevo.caibo.activity;

import android.view.View;

class ChongQingTabClickListener7 implements View.OnClickListener {

	final ChongQingShiShiCaiActivity activity;

	@Override
	public void onClick(View arg0) {
		// Tab 7 loads row 7 data, and only seventhRowAdapter is told to redraw.
		activity.applyRowData(activity.getRowData(7));
		activity.refreshSelection(0);
		activity.seventhRowAdapter.notifyDataSetChanged();
	}

	ChongQingTabClickListener7(ChongQingShiShiCaiActivity activity) {
		this.activity = activity;
	}
}
