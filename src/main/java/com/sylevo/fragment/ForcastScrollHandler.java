/*
 * UI handler for the analysis fragment: message 0 scrolls the charting scroll view fully right,
 * message 1 does the same for the history scroll view, and any other code is ignored.
 */
package com.sylevo.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

class ForcastScrollHandler extends Handler {
	final ForcastAnalyseFragment fragment;
	
	ForcastScrollHandler(ForcastAnalyseFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			fragment.chartingScroll.fullScroll(ScrollView.FOCUS_RIGHT);
			break;
		case 1:
			fragment.historyScroll.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
			break;
		}
	}		
};
