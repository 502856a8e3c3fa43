/*
 * Caches the views of one MatchListAdapter row so recycled rows skip the findViewById lookups.
 */
package com.zentarex.widget;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MatchItemViewHolder {
	TextView title;
	TextView score;
	LinearLayout layout;
	ImageView winIcon;

	public MatchItemViewHolder(MatchListAdapter adapter) {
		this.adapter = adapter;
	}

	final MatchListAdapter adapter;
}
