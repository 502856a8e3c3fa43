/*
 * Applies the second red-ball set, then the full list, and redraws the blue adapter; when
 * syncAdapters is set it also reloads the data adapter from getDataList and redraws it.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class ShuangseqiuSecondAreaClickListener implements View.OnClickListener {
	
	ShuangseqiuSecondAreaClickListener(GCShuangseqiuActivity activity){
		this.activity = activity;
	}

	final GCShuangseqiuActivity activity;

	@Override
		public void onClick(View v) {
			activity.updateBallList(activity.getRedBallsB());
			activity.updateBallList(activity.getAllBalls());
			
			activity.blueAdapter.notifyDataSetChanged();
			if (activity.syncAdapters) {
				activity.dataAdapter.setItems(activity.getDataList());
				activity.dataAdapter.notifyDataSetChanged();
			}
		}
}
