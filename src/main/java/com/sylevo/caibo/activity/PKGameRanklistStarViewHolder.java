/*
 * Holds the views of one star ranking row. They are looked up once at inflation and reused through
 * the row's tag, and the holder also keeps its activity.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class PKGameRanklistStarViewHolder {
	TextView rankText;
	TextView scoreText;
	ImageView avatar;
	TextView nameText;
	LinearLayout incomeLayout;
	TextView incomeText;
	final PKGameRanklistActivity activity;

	PKGameRanklistStarViewHolder(PKGameRanklistActivity activity) {
		super();
		this.activity = activity;
	}
}
