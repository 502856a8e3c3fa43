/*
 * Holds the CheckBox of one ControlCheckAdapter row, stored as the row view's tag.
 */
package com.sylevo.caibo.activity;

import android.widget.CheckBox;

class ControlCheckViewHolder
{
	final ControlCheckAdapter owner;

	ControlCheckViewHolder(ControlCheckAdapter targetAdapter)
	{
		owner = targetAdapter;
	}

	CheckBox checkBox;
}
