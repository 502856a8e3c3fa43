/*
 * Caches a list row's TextView so recycled rows in MessageBoxAdapter skip the lookup.
 */
package com.zentarex.control;

import android.widget.TextView;

class ViewHolder {
	final MessageBoxDialog dialog;

	ViewHolder(MessageBoxDialog dialog) {
		this.dialog = dialog;
	}

	public TextView textView;
}
