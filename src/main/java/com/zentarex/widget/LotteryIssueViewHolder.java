/*
 * Caches the child views of one draw-result row; ScoreListAdapter looks them up once on inflation
 * and keeps the holder in the row's tag.
 */
package com.zentarex.widget;

import android.widget.LinearLayout;
import android.widget.TextView;

public class LotteryIssueViewHolder {
	TextView issueName;
	TextView drawDate;
	LinearLayout ballLeft;
	LinearLayout ballRight;
	TextView luckyBlue;
	//下面两个量为扑克type
	LinearLayout pokerLayout;
	TextView pokerType;
	
	//快三 总和
	TextView sumText;
		final ScoreListAdapter adapter;

	public LotteryIssueViewHolder(ScoreListAdapter adapter) {
		this.adapter = adapter;
}

}
