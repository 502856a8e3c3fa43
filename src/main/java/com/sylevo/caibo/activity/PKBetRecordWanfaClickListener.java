/*
 * Handles a tap on an issue in the wanfa panel. It makes that issue current, retitles the screen,
 * redraws the issue list and shows the cached records for it.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class PKBetRecordWanfaClickListener implements View.OnClickListener
{
	final PKBetRecordWanfaAdapter adapter;
	final int position;

	PKBetRecordWanfaClickListener(PKBetRecordWanfaAdapter pkBetRecordWanfaAdapter, int i) {
		adapter = pkBetRecordWanfaAdapter;
		position = i;

	}

	@Override
	public void onClick(View view) {
		adapter.activity.setCurrentIssue(adapter.items[position]);
		adapter.activity.setTitle(adapter.items[position]);
		adapter.activity.qiciAdapter.notifyDataSetChanged();

		adapter.activity.selectedIssue = adapter.items[position];

		// nothing cached for this issue yet, so load it
		if (adapter.activity.getPkDataList(adapter.activity.selectedIssue).size() == 0) {
			adapter.activity.requestPkData();
		}
		// The loader gets this issue's cached list and has-more flag at once, even if a request
		// was just started, so the list switches issues immediately.
		adapter.activity.pageLoader.onDataLoaded(adapter.activity.hasMore(adapter.activity.selectedIssue),
				adapter.activity.getPkDataList(adapter.activity.selectedIssue));

		// Collapsing comes last, after the data for the new issue is in place.
		adapter.activity.collapseWanfaPanel();

	}

}
