/*
 * Caches the title, score, layout and win icon views of one ResultListAdapter row for reuse when
 * the row is recycled.
 */
package com.zentarex.widget;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ResultViewHolder {
	TextView title;
	

	public ResultViewHolder(ResultListAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	TextView score;
	LinearLayout layout;
	ImageView winIcon;
	final ResultListAdapter adapter;
}
