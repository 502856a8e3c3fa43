/*
 * Item-click handler for the ssq red bet-count list that clears every selected flag, marks only
 * the tapped position and redraws through ssqRedAdapter, leaving confirmed flags unchanged.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 双色球红球投注个数列表：只选中点击的项
 */
class RedChoices001ItemClickListener implements AdapterView.OnItemClickListener {
	final BounsCalActivity activity;

	RedChoices001ItemClickListener(BounsCalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.clearSelectionFlags(activity.ssqRedBetList);
		activity.ssqRedBetList.get(position).selected = true;
		activity.ssqRedAdapter.notifyDataSetChanged();
	}
}
