/*
 * Plain holder for one dialog row's three check boxes, three layouts and title text, tied to a
 * WanfaDialog through the final owner field.
 */
package com.zentarex.control;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one row of the play-way dialog.
 */
class WanfaViewHolder {

	final WanfaDialog owner;
	CheckBox firstBox;
	CheckBox secondBox;
	CheckBox thirdBox;
	LinearLayout normalLayout;
	LinearLayout titleLayout;
	LinearLayout thirdLayout;
	TextView titleText;

	WanfaViewHolder(WanfaDialog owner) {
		this.owner = owner;
	}
}
