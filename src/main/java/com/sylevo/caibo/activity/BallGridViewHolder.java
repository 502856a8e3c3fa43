/*
 * Plain holder for one BallGridAdapter row's views, so the row's checkbox, arrow, icon, layout and
 * text views are looked up once and then reused; it keeps the owning adapter in panel.
 */
package com.sylevo.caibo.activity;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class BallGridViewHolder {
	public CheckBox checkBox;
	public ImageView arrowView;
	public TextView infoView;
	public FrameLayout iconFrame;
	public ImageView iconView;
	public LinearLayout rowLayout;
	public TextView titleView;
	public TextView rightText;
	final BallGridAdapter panel;

	BallGridViewHolder(BallGridAdapter ballGridAdapter) {
		this.panel = ballGridAdapter;
	}
}
