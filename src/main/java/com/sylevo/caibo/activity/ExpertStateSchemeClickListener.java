/*
 * Opens the scheme screen for a row of the expert state list when the row itself is tapped, using
 * the positions captured when it was bound.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ExpertStateSchemeClickListener implements OnClickListener{
	final ExpertStateListAdapter adapter;
	final int groupPosition;
	final int childPosition;
	
	ExpertStateSchemeClickListener(ExpertStateListAdapter adapter, int groupPosition,int childPosition){
		this.adapter=adapter;
		this.groupPosition=groupPosition;
		this.childPosition=childPosition;
	}
	@Override
	public void onClick(View v) {
	   // Request code 1 is shared with both details listeners.
	   adapter.activity.startActivityForResult(StrategyExpertSchemeActivity.createIntent(adapter.activity.appContext, adapter.groups.get(groupPosition).get(childPosition)),1);
	}
}
