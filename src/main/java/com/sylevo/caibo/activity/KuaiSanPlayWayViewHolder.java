package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds one row's views, so getView can refill a recycled row without looking them up again.
 */
class KuaiSanPlayWayViewHolder {
	final KuaiSanPlayWayAdapter adapter;
	LinearLayout container;
	TextView nameView; //method name
	TextView prizeView; //award money
	TextView symbolOne; //mathematical symbols
	TextView symbolTwo; //mathematical symbols
	ImageView imageOne; //1st-ball symbols
	ImageView imageTwo; //2nd-ball symbols
	ImageView imageThree; //3rd-ball symbols 

	KuaiSanPlayWayViewHolder(KuaiSanPlayWayAdapter adapter) {
		this.adapter = adapter;
	}
}
