/*
 * Cached row views for TextRowAdapter, with a reference to the adapter that owns them.
 */
package com.sylevo.caibo.activity;

import android.widget.TextView;

class TextHolder {
	final TextRowAdapter outer;
	TextView firstView;
	TextView secondView;
	TextView thirdView;
	
	TextHolder(TextRowAdapter owner) {
		this.outer = owner;
	}
}
