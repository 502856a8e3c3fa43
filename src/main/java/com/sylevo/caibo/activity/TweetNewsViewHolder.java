package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Caches one row's views. textViews and altTextViews start empty and are never null.
 */
class TweetNewsViewHolder {
	TextView nameText;
	TextView valueText;
	TextView extraText;
	TextView labelText;
	TextView labelText2;
	LinearLayout row1;
	LinearLayout row2;
	LinearLayout container1;
	LinearLayout container2;
	ArrayList<TextView> textViews = new ArrayList<TextView>();
	ArrayList<TextView> altTextViews = new ArrayList<TextView>();
	ImageView icon;
}
