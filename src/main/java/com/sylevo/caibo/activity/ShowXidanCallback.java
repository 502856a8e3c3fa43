/*
 * Callback that keeps one open xidan row per adapter: it scrolls back the holder recorded on the
 * adapter, records this holder and shows the open icon on its label.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibowin.R;
import com.zentarex.common.callback.ActionCallback;

class ShowXidanCallback implements ActionCallback {

	final JingcaiBasketBallAdapter adapter;
	final BaseDetailHolder holder;
	
	ShowXidanCallback(JingcaiBasketBallAdapter adapter, BaseDetailHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onAction(int action, Object... args) {
		// Same holder tapped again is not scrolled back; a null record means no row was open.
		if (adapter.holder != null && adapter.holder != holder) {
			adapter.holder.scrollView.scrollPrevious();
		}
		adapter.holder = holder;
		holder.xidanLabel.setCompoundDrawablesWithIntrinsicBounds(null, adapter.activity.getResources().getDrawable(R.drawable.jc_xidan_open), null, null);
	}

}
