/*
 * Click handler built by the hall image adapter: it records click event 131 through the adapter's
 * activity, then opens MoFaActivity.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.zentarex.common.ClickEventUtil;

class HallImageAdapterMoFaListener implements View.OnClickListener {
	
	HallImageAdapterMoFaListener( GCNewHallActivity.ImageAdapter adapter ){
		this.adapter = adapter;
	}
	
	final GCNewHallActivity.ImageAdapter adapter;
	
	@Override
	public void onClick(View v) {

		adapter.activity.doMobClick(ClickEventUtil.buildEvent(131,""));
		Intent intent = new Intent(adapter.activity, MoFaActivity.class);
		adapter.activity.startActivity(intent);
	}
}
