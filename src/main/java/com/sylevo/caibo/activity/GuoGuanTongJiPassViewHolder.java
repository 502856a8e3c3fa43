/*
 * Holds one pass-statistics row's views, found once at inflation and reused when the row is
 * recycled, with the owning activity.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

class GuoGuanTongJiPassViewHolder {
	final GuoGuanTongJiActivity activity;
	TextView betCount;
	ImageView arrow;
	TextView missCount;
	TextView passCount;
	TextView userName;

	GuoGuanTongJiPassViewHolder(GuoGuanTongJiActivity activity) {
		super();
		this.activity = activity;
	}
}
