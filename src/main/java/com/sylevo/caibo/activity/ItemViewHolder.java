/*
 * Plain holder of cached view references for one list row, with a content group and a time group
 * of fields; it has no logic and only the default constructor.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ItemViewHolder {
	RelativeLayout contentLayout;
	RelativeLayout timeLayout;

	ImageView iconImage;
	TextView typeText;
	TextView hintText;
	LinearLayout infoLayout;
	TextView moneyText;
	TextView stateText;
	ImageView lockImage;
	ImageView starImage;
	TextView noteText;
	TextView playText;
	
	/**
	 * Fields below belong to the time section of the row.
	 */
	TextView titleText;
	ImageView arrowImage;
	TextView dateText;
	TextView timeText;
	TextView rewardText;
}
