/*
 * Click handler that records click event 131 through the activity and opens MoFaActivity, holding
 * the activity directly instead of going through an adapter.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.zentarex.common.ClickEventUtil;

class HallMoFaClickListener implements View.OnClickListener{
	
	HallMoFaClickListener(GCNewHallActivity activity){
		this.activity = activity;
	}
	
	final GCNewHallActivity activity;
	
	@Override
	public void onClick(View v){
		activity.doMobClick(ClickEventUtil.buildEvent(131,""));
		Intent intent = new Intent(activity, MoFaActivity.class);
		activity.startActivity(intent);
	}
}
