/*
 * Caches the issue, three ball and type text views of one history row, so HistoryAdapter looks
 * them up only when a row is first inflated.
 */
package com.sylevo.caibo.activity;

import android.widget.TextView;

class HappyPockerHistoryViewHolder {
	final HappyPockerActivity activity;
	TextView issueView;
	TextView oneView;
	TextView twoView;
	TextView threeView;
	TextView typeView;

	HappyPockerHistoryViewHolder(HappyPockerActivity activity) {
		this.activity = activity;
	}
}
