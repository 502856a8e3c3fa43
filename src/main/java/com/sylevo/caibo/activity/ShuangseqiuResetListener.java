/*
 * Applies the third red-ball set and then the full list, redraws the data adapter, and only when
 * syncAdapters is set reloads and redraws the blue adapter from getBlueList.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class ShuangseqiuResetListener implements View.OnClickListener{
	ShuangseqiuResetListener(GCShuangseqiuActivity activity){
		this.activity = activity;
	}

	final GCShuangseqiuActivity activity;

	@Override
	public void onClick(View v){
		activity.updateBallList(activity.getRedBallsC());
		activity.updateBallList(activity.getAllBalls());
		activity.dataAdapter.notifyDataSetChanged();

		if( activity.syncAdapters ){
			activity.blueAdapter.setItems(activity.getBlueList());
			activity.blueAdapter.notifyDataSetChanged();
		}
	}
}
