/*
 * Row holder for the hall list: it passes the callback to BaseHolder and keeps one row's
 * container, icon and text views in fields that the row-building code fills and reuses.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.core.holder.BaseHolder;
import com.zentarex.common.callback.ActionCallback;

class HallViewHolder extends BaseHolder {
	
	public HallViewHolder(GCNewHallActivity activity, ActionCallback callback) {		
		super(callback);
		this.activity = activity;
	}

	final GCNewHallActivity activity;
	
	LinearLayout container;
	ImageView leftIconView;
	ImageView iconView;
	TextView titleView;
	TextView subtitleView;
	TextView valueView;
	TextView statusView;
	TextView detailView;
	ImageView rightIconView;
	
}
