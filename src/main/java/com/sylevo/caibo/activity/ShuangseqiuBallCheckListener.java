/*
 * Click handler for a ball checkbox: it copies the checked state into the box's BetItemTag,
 * colours the text white when checked, and refreshes the ball list and summary.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.CheckBox;

import com.sylevo.core.model.BetItemTag;
import com.sylevo.caibowin.R;

//红蓝球点击事件
class ShuangseqiuBallCheckListener implements View.OnClickListener{
	ShuangseqiuBallCheckListener(GCShuangseqiuActivity activity){
		this.activity = activity;
	}
	
	final GCShuangseqiuActivity activity;

	@Override
	public void onClick(View v) {
		CheckBox box = (CheckBox)v;
		BetItemTag tag = (BetItemTag)v.getTag();
		tag.setSelected(box.isChecked());
		box.setTextColor(box.isChecked() ? 0xFFFFFFFF : activity.appContext.getResources().getColor(R.color.titletextcolor) );
		// In play mode 2, a tag the activity does not allow is rejected and the method returns
		// before any refresh; allowed tags also reload the data and blue adapters.
		if( activity.getPlayMode() == 2 ){

			if( !activity.isTagAllowed(tag) ){
				activity.onTagRejected(tag);
				return;
			}
			activity.dataAdapter.setItems(activity.getDataList());
			activity.blueAdapter.setItems(activity.getBlueList());

		}
		activity.updateBallList(activity.getAllBalls());
		activity.refreshSummary();
	}
	
}
