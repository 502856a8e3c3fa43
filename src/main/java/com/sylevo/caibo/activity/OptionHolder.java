/*
 * Holder for one option row of BallGridAdapter: its container layout and four text views, kept
 * together with the owning adapter.
 */
package com.sylevo.caibo.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

class OptionHolder {
	public TextView titleView;
	public TextView subtitleView;
	public TextView extraView;
	public TextView valueView;
	public LinearLayout container;
	final BallGridAdapter panel;

	OptionHolder(BallGridAdapter ballGridAdapter) {
		this.panel = ballGridAdapter;
	}
}
