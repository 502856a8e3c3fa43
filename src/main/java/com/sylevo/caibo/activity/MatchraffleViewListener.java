/*
 * List callback for the raffle records list whose only action is loading more. onLoadMore calls
 * loadRecords(false), while item clicks and refresh are ignored.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.zentarex.widget.LoadMoreFooterController;

class MatchraffleViewListener implements ListViewCallback {

	final MatchraffleActivity activity;

	MatchraffleViewListener(MatchraffleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View target, int position) {
	}

	@Override
	public void onItemClick(LoadMoreFooterController footer, View target,
			int position) {
	}

	@Override
	public void onLoadMore() {
		activity.loadRecords(false);
	}

	@Override
	public void onRefresh() {
	}
}
