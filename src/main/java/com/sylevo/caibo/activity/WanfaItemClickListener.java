/*
 * Applies a tapped play option. Mode 1 sets the activity's extra text, and in wanfa type 2
 * setExtra also records the mode and refreshes that mode's adapter. It then saves the choice,
 * collapses the panel and resets totalCount.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class WanfaItemClickListener implements View.OnClickListener {
	final WanfaAdapter adapter;
	final int position;

	WanfaItemClickListener(WanfaAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;

	}

	public void onClick(View v) {

		if (adapter.mode == 1) {

			adapter.activity.setExtraText(adapter.items[position]);

			adapter.activity.putongAdapter.notifyDataSetChanged();

		}

		if (adapter.activity.getWanfaType() == 2) {

			if (adapter.mode == 1) {

				adapter.activity.setExtra(adapter.items[position], 1);

				adapter.activity.putongAdapter.notifyDataSetChanged();

			} else {

				adapter.activity.setExtra(adapter.items[position], 2);

				adapter.activity.hezhiAdapter.notifyDataSetChanged();
			}

		}

		adapter.activity.saveLastPlayWay(adapter.items[position],
				adapter.mode);

		adapter.activity.collapseWanfaPanel();

		adapter.activity.totalCount = 0;
	}
}
