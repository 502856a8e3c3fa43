/*
 * Passes the entry at the captured position to the listener's onSelect; with no listener set, the
 * tap does nothing.
 */
package com.sylevo.caibo.adapter;

import android.view.View;

class HistoryClickListener implements View.OnClickListener {
	final HistoryAdapter adapter;
	final int position;

	HistoryClickListener(HistoryAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onSelect(adapter.items.get(position));
		}

	}

}
