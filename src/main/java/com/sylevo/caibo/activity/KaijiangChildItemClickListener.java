/*
 * Handles a tap on one cell of a match group: a cell with more than one option opens the odds
 * dialog, and every tap makes its position the activity's selected tab.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.core.data.BeidanMatchGroup;
import com.sylevo.lottery.bean.BeidanMatchItem;
import com.sylevo.lottery.bean.KaijiangCellHolder;

class KaijiangChildItemClickListener implements View.OnClickListener {
	
	final KaijiangCellHolder holder;
	final BeidanMatchGroup match;
	final KaijiangChildAdapter adapter;
	final int position;
	
	KaijiangChildItemClickListener(KaijiangChildAdapter adapter, BeidanMatchGroup match, int position, KaijiangCellHolder holder) {
		this.adapter = adapter;
		this.match = match;
		this.position = position;
		this.holder = holder;
	}
	
	@Override
	public void onClick(View v) {
		final BeidanMatchItem item = match.getMatches().get(position);
		if(item.getOptionCount() > 1) {
			adapter.activity.showOddsDialog(match, holder, position);
		}
		// Runs even when no dialog opens, so a single-option cell is still selected.
		adapter.activity.selectedTab = position;
		adapter.activity.updateTabColors();
	}
}
