/*
 * Click handler that only collapses the bet-record activity's wanfa panel, whatever view was
 * clicked.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class PKBetRecordRefreshListener implements View.OnClickListener
{
	final PKBetRecordActivity activity;

	PKBetRecordRefreshListener(PKBetRecordActivity pkBetRecordActivity) {
		activity = pkBetRecordActivity;
	}

	public void onClick(View view) {
		activity.collapseWanfaPanel();
	}
}
