/*
 * Holds one grid cell's checkbox, footer layout and two icons, kept as the cell view's tag for
 * reuse.
 */
package com.pridavio.expert.recommend.app.util;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

class ViewHolder {
	ImageView firstIcon, secondIcon;
	LinearLayout trashLayout;
	CheckBox checkBox;

	ViewHolder(NumberGridAdapter numberGridAdapter) {

	}
}
