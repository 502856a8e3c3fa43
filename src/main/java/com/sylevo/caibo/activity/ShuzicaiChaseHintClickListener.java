/*
 * Tapping shows a hint toast only while appendBetCheck is checked; otherwise nothing happens.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ShuzicaiChaseHintClickListener implements OnClickListener{
	final ShuzicaiConfirmActivity activity;
	
	ShuzicaiChaseHintClickListener(ShuzicaiConfirmActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		if(activity.appendBetCheck.isChecked())activity.showToast("追加投注后每注3元");
	}
}
