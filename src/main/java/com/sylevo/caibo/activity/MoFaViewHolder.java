/*
 * Holds a title and a content TextView for reuse with MoFaActivity.
 */
package com.sylevo.caibo.activity;

import android.widget.TextView;

class MoFaViewHolder {

	MoFaViewHolder  ( MoFaActivity activity )
	{
		this.activity = activity;
	}
	
	final MoFaActivity activity;
	
	TextView titleView;
	TextView contentView;
}
