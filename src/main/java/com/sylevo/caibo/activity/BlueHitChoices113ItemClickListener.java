/*
 * Item-click handler for the dlt blue hit-count list that clears every selected flag, selects only
 * the tapped row and redraws via blueAdapter, without touching confirmed flags.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 大乐透蓝球命中个数列表：只选中点击的项
 */
class BlueHitChoices113ItemClickListener implements AdapterView.OnItemClickListener {
	final BounsCalActivity activity;

	BlueHitChoices113ItemClickListener(BounsCalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.clearSelectionFlags(activity.dltBlueHitList);
		activity.dltBlueHitList.get(position).selected = true;
		activity.blueAdapter.notifyDataSetChanged();
	}
}
