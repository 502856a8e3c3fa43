/*
 * Pairs a header title with the adapter that supplies that section's rows.
 */
package com.zentarex.widget;

import android.widget.Adapter;

class Section {
	String title;
	Adapter adapter;
	final SectionAdapter owner;

	Section(SectionAdapter p, String title, Adapter adapter) {
		owner = p;
		this.title = title;
		this.adapter = adapter;
	}
}
