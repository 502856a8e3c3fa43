/*
 * Click handler that flips the bet-record activity's wanfa panel: it expands the panel while the
 * expanded flag is false and collapses it otherwise.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class PKBetRecordToggleListener implements View.OnClickListener
{
	final PKBetRecordActivity activity;

	PKBetRecordToggleListener(PKBetRecordActivity pkBetRecordActivity) {
		activity = pkBetRecordActivity;
	}

	public void onClick(View view) {
		if (!activity.expanded)
			activity.expandWanfaPanel();
		else
			activity.collapseWanfaPanel();
	}
}
