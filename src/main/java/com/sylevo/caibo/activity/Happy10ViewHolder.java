package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of one 快乐十分 大小单双 cell (and of the trash cell closing the grid), kept for reuse.
 */
class Happy10ViewHolder {
	LinearLayout itemLayout;
	TextView numberText;
	TextView unitText;
	TextView labelText;
	TextView missText;
	LinearLayout trashLayout;
	ImageView canImage;
	ImageView lidImage;
	final Happy10Adapter adapter;

	Happy10ViewHolder(Happy10Adapter adapter) {
		this.adapter = adapter;
	}
}
