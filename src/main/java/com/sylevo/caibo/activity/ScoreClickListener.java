/*
 * Holds one score cell's column index. A click makes that column the activity's selected column
 * and recolours its tabs.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class ScoreClickListener implements View.OnClickListener {
	final BeidanKaijiangAdapter adapter;
	private final int index;

	ScoreClickListener(BeidanKaijiangAdapter adapter, int index) {
		this.adapter = adapter;
		this.index = index;
	}

	@Override
	public void onClick(View view) {
		adapter.activity.selectedTabIndex = index;
		adapter.activity.refreshTabColors();
	}
}
