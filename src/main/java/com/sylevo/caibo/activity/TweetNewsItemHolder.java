package com.sylevo.caibo.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentarex.widget.CircleProgressBar;

/**
 * Holds view references for one news row. Fields that share a number suffix belong together, and
 * nothing here sets them.
 */
class TweetNewsItemHolder {
	FrameLayout coverLayout;
	ImageView imageView;
	TextView titleView;
	TextView abstractView;
	TextView commentView;
	TextView dateView;
	CircleProgressBar progressBar;
	
	FrameLayout coverLayout2;
	TextView titleView2;
	TextView abstractView2;
	TextView commentView2;
	TextView dateView2;
	
	FrameLayout coverLayout3;
	TextView titleView3;
	TextView dateView3;
	
	FrameLayout coverLayout4;
	FrameLayout coverLayout5;
	FrameLayout coverLayout6;
}
