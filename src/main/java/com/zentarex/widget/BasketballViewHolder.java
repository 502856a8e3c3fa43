/*
 * Caches the child views of one basketball score row; ScoreListAdapter fills it when inflating the
 * row and stores it as the row's tag.
 */
package com.zentarex.widget;

import android.widget.LinearLayout;
import android.widget.TextView;

class BasketballViewHolder {
	TextView guest;
	TextView halfScore;
	TextView host;
	TextView leagueName;
	TextView matchNo;
	TextView score;
	TextView startTime;
	TextView state;
	LinearLayout whiteBackground;
	final ScoreListAdapter adapter;

	BasketballViewHolder(ScoreListAdapter adapter) {
		this.adapter = adapter;
}
}
