package com.sylevo.caibo.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds a two-different row's container and title so a recycled row can be rebound without new
 * lookups.
 */
class KuaiSanTwoDifferentViewHolder {
	final KuaiSanTwoDifferentAdapter adapter;
	LinearLayout container;
	TextView titleView;

	KuaiSanTwoDifferentViewHolder(KuaiSanTwoDifferentAdapter adapter) {
		this.adapter = adapter;
	}
}
