/*
 * Holds the time, status and title views and the container of one programme row on the
 * live-program screen.
 */
package com.sylevo.caibo.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

class ProgramViewHolder {
	final Cp365BiSaiZhiBo activity;
	ProgramViewHolder(Cp365BiSaiZhiBo me)
	{
		activity = me;
	}
	TextView timeTv;
	TextView statusTv;
	TextView titleTv;
		
	LinearLayout container;
}
