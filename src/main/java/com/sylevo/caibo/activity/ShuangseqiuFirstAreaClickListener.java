/*
 * Applies the first red-ball set, then the full ball list, so the full list is applied last, and
 * redraws the red adapter.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class ShuangseqiuFirstAreaClickListener implements View.OnClickListener{
	
	ShuangseqiuFirstAreaClickListener(GCShuangseqiuActivity activity){
		this.activity = activity;
	}

	final GCShuangseqiuActivity activity;

	@Override
	public void onClick(View v){
		activity.updateBallList(activity.getRedBallsA());
		activity.updateBallList(activity.getAllBalls());
		activity.redAdapter.notifyDataSetChanged();
	}
	
}
