/*
 * Plain field holder with no logic. Its four TextView lists are created empty together with the
 * holder, so any views added to them belong to that holder for as long as it lives.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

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
	// Views of a TweetListAdapter row: a news item, or a forecast with two rows of numbers.
	ImageView previewImage;
	TextView titleView;
	TextView abstractView;
	TextView commentView;
	TextView lotteryNameView;
	TextView issueView;
	LinearLayout tweetLayout;
	LinearLayout yuceLayout;
	LinearLayout rowOneLayout;
	LinearLayout rowTwoLayout;
	ArrayList<TextView> rowOneItems = new ArrayList<TextView>();
	ArrayList<TextView> rowTwoItems = new ArrayList<TextView>();
}
