/*
 * Scrolls the activity's horizontal view by message code: 3 scrolls fully left and clears
 * isDataLoaded, 4 scrolls fully right and sets it, and 5 does the same as 4 and then calls
 * onMissionShow. Other codes are ignored.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ScrollHandler extends Handler {
	final NumLotteryActivity activity;

	ScrollHandler(NumLotteryActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {

		if (msg.what == 3) {
			activity.horizontalScrollView.fullScroll(View.FOCUS_LEFT);
			activity.isDataLoaded = false;
		} else if (msg.what == 4) {
			activity.horizontalScrollView.fullScroll(View.FOCUS_RIGHT);
			activity.isDataLoaded = true;
		}

		else if (msg.what == 5) {
			activity.horizontalScrollView.fullScroll(View.FOCUS_RIGHT);
			activity.isDataLoaded = true;
			activity.onMissionShow();
		}
	}
}
