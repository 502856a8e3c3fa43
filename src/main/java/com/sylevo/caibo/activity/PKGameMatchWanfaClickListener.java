/*
 * Handles a tap on a wanfa row. It makes the row current, retitles the screen, loads that wanfa,
 * records it as selected, redraws the panel and collapses it.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class PKGameMatchWanfaClickListener implements View.OnClickListener
{
	final PKGameMatchWanfaAdapter adapter;

	final int position;

	PKGameMatchWanfaClickListener(PKGameMatchWanfaAdapter pkGameMatchWanfaAdapter,
			int i) {
		super();
		adapter = pkGameMatchWanfaAdapter;
		position = i;
	}

	public void onClick(View view) {
		adapter.match.setCurrentWanfa(adapter.items[position]);
		adapter.match.setTitle(adapter.items[position]);
		adapter.match.loadWanfa(adapter.items[position]);
		adapter.match.selectedWanfa = adapter.items[position];
		adapter.match.wanfaAdapter.notifyDataSetChanged();
		adapter.match.collapseWanfaPanel();
		// The match list is refreshed last, after loadWanfa has run for the new choice and the
		// panel has closed.
		adapter.match.refreshMatchList();
	}
}
