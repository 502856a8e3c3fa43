/*
 * Scrolls the activity's main scroll view: message 2 animates to the vertical offset pendingCount,
 * message 1 jumps to the top, and other codes do nothing.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.ScrollView;

class ScrollPositionHandler extends Handler {
	final NumLotteryActivity activity;
	ScrollPositionHandler(NumLotteryActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {

		if (msg.what == 2) {

			activity.mainScrollView.smoothScrollTo(0, activity.pendingCount);

		} else if (msg.what == 1) {
			activity.mainScrollView.fullScroll(ScrollView.FOCUS_UP);
		}

	}
}
