/*
 * Caches the child views of one inflated cell so that binding skips repeated lookups; BallAdapter
 * stores it as both the row's tag and the checkbox's tag.
 */
package com.sylevo.caibo.activity;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class BallViewHolder {
	final HappyPockerActivity activity;
	CheckBox checkBox;
	TextView missionView;
	ImageView shadowView;
	LinearLayout container;

	BallViewHolder(HappyPockerActivity activity) {
		this.activity = activity;
	}
}
