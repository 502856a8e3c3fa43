/*
 * Click handler that only collapses the bet-record activity's wanfa panel, whatever view was
 * clicked.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class PKBetRecordReloadListener implements View.OnClickListener
{
	final PKBetRecordActivity activity;

	PKBetRecordReloadListener(PKBetRecordActivity pkBetRecordActivity) {
		activity = pkBetRecordActivity;
	}

	public void onClick(View view) {
		activity.collapseWanfaPanel();
	}
}
