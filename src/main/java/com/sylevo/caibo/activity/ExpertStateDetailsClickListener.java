/*
 * Opens the expert details screen for the row whose name was tapped; the group and child positions
 * are fixed when the row is bound.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ExpertStateDetailsClickListener implements OnClickListener{
	final ExpertStateListAdapter adapter;
	final int groupPosition;
	final int childPosition;
	
	ExpertStateDetailsClickListener(ExpertStateListAdapter adapter, int groupPosition, int childPosition){
		this.adapter=adapter;
		this.groupPosition=groupPosition;
		this.childPosition=childPosition;
	}
	@Override
	public void onClick(View v) {
		// The record is read from the adapter's groups at click time and started for result with
		// request code 1.
		adapter.activity.startActivityForResult(
				StrategyExpertDetailsActivity.createIntent(adapter.activity.appContext,
						adapter.groups.get(groupPosition).get(childPosition)),1);
	}
}
