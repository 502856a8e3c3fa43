/*
 * Item-click handler for the dlt red bet-count list that resets all selected flags, selects only
 * the tapped row and redraws via dltRedAdapter, without touching confirmed flags.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 大乐透红球投注个数列表：只选中点击的项
 */
class RedChoices113ItemClickListener implements AdapterView.OnItemClickListener {
	final BounsCalActivity activity;

	RedChoices113ItemClickListener(BounsCalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.clearSelectionFlags(activity.dltRedBetList);
		activity.dltRedBetList.get(position).selected = true;
		activity.dltRedAdapter.notifyDataSetChanged();
	}
}
