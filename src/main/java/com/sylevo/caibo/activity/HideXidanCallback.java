/*
 * Callback that puts the normal xidan icon back on top of the holder's label; it ignores the
 * action and its arguments. ShowXidanCallback sets the open icon.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibowin.R;
import com.zentarex.common.callback.ActionCallback;

class HideXidanCallback implements ActionCallback {

	final JingcaiBasketBallAdapter adapter;
	final BaseDetailHolder holder;
	
	HideXidanCallback(JingcaiBasketBallAdapter adapter, BaseDetailHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onAction(int action, Object... args) {
		holder.xidanLabel.setCompoundDrawablesWithIntrinsicBounds(null, adapter.activity.getResources().getDrawable(R.drawable.jc_xidan_normal), null, null);
		
	}

}
