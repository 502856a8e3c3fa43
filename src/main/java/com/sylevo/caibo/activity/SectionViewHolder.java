/*
 * Holds the name view and layout of one section header row on the live-program screen.
 */
package com.sylevo.caibo.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

class SectionViewHolder {
	final Cp365BiSaiZhiBo activity;
	SectionViewHolder(Cp365BiSaiZhiBo me)
	{
		activity = me;
	}
	TextView nameTv;
	RelativeLayout layout;
}
