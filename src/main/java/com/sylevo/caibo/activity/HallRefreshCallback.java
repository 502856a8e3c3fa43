/*
 * Per-tick callback: on ticks divisible by 10 it reloads data unless the activity is busy, and on
 * every tick it updates pending item states and view text.
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.callback.ActionCallback;

class HallRefreshCallback implements ActionCallback {
	
	HallRefreshCallback(GCNewHallActivity activity){
		this.activity = activity;
	}
	
	final GCNewHallActivity activity;

	@Override
	public void onAction(int tag, Object... args) {
		// Example: ticks 10 and 20 reload, tick 15 does not; with no countdownTimer, no reload
		// ever happens.
		if( activity.countdownTimer != null && activity.countdownTimer.getTick()%10L == 0L ){
			if( !activity.isBusy() ){
				//刷新赛事
				activity.refreshData(false);
			}
		}

		//检查状态
		activity.updatePendingItemStates( activity.getPendingTimes() );
		//刷新文字
		activity.updateViews();
	}
	
}
