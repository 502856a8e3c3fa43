/*
 * On a shake, reloads data only while the activity is visible and its isLoading flag is set. Any
 * other shake is ignored.
 */
package com.sylevo.caibo.activity;

import com.zentarex.widget.ShakeListener;

class ZucaiLotteryCallback implements ShakeListener {
	final ZucaiLotteryActivity activity;

	ZucaiLotteryCallback(ZucaiLotteryActivity zucaiLotteryActivity) {
		activity = zucaiLotteryActivity;
	}

	@Override
	public void onShake() {
		if(activity.isVisible() && activity.isLoading)
			activity.loadData();
	}
}
