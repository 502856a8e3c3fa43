/*
 * Opens the expert details screen when a row's photo is tapped, using the group and child
 * positions captured at bind time.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ExpertStatePhotoClickListener implements OnClickListener{
	final ExpertStateListAdapter adapter;
	final int groupPosition;
	final int childPosition;
	
	ExpertStatePhotoClickListener(ExpertStateListAdapter adapter, int groupPosition, int childPosition){
		this.adapter=adapter;
		this.groupPosition=groupPosition;
		this.childPosition=childPosition;
	}
	@Override
	public void onClick(View v) {
		// Looks up the record in the adapter's current groups and uses request code 1, as the name
		// listener does.
		adapter.activity.startActivityForResult(StrategyExpertDetailsActivity.createIntent(
				adapter.activity.appContext, adapter.groups.get(groupPosition).get(childPosition)),1);
	}
}
