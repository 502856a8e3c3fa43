/*
 * Toggles the match's dan flag from the row menu. It closes the menu and checks the rules for
 * switching the flag on, then stores the flag, recolours the row and tells the activity to refresh
 * its cache.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.core.bean.ForecastBean;
import com.zentarex.common.BetTypes;

class DanSetClickListener implements View.OnClickListener {

	final ShengfuAdapter adapter;
	final ShengfuViewHolder holder;
	final ForecastBean match;

	DanSetClickListener(ShengfuAdapter adapter, ShengfuViewHolder holder, ForecastBean match) {
		this.adapter = adapter;
		this.holder = holder;
		this.match = match;
	}

	@Override
	public void onClick(View view) {
		holder.scrollView.scrollPrevious();

		boolean newValue = match.isDan() == false;
		// Only switching on is checked: a result must already be picked, and canSetDan must agree
		// (at least 10 selected, fewer than 8 dans). Switching off always goes through.
		if (newValue) {
            if (!BetTypes.hasSelectedResult(match)) {
				adapter.activity.showToast("您必须先选择一个彩果");
				return;
			}

			if (adapter.canSetDan() == false)
				return;
		}

        match.setDan(newValue);
        adapter.updateItemState(holder, match);
        adapter.activity.shouldRefreshCache();
	}
}
