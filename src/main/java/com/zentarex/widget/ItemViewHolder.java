/*
 * Caches a popup row's title view so that recycled rows skip the lookup.
 */
package com.zentarex.widget;

import android.widget.TextView;

class ItemViewHolder {
	TextView titleView;
	
	final ImgTextPopup owner;

	ItemViewHolder(ImgTextPopup p) {
		owner = p;
	}
}
