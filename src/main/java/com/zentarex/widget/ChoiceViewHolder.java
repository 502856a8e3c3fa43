/*
 * Caches the check box of one recycled ChoiceListAdapter row.
 */
package com.zentarex.widget;

import android.widget.CheckBox;

class ChoiceViewHolder {
	ChoiceViewHolder(ListChoiceDialog dlg) {
		this.owner = dlg;
	}

	final ListChoiceDialog owner;
	CheckBox checkBox;
}
