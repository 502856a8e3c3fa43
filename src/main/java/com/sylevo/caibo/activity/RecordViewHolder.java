/*
 * Cached view references for one row of HemaiListAdapter. It covers header, footer, left and right
 * layouts, the row's text and image fields, and its time section. It stores the owning adapter and
 * has no behavior.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class RecordViewHolder {
	/**
	 * Owning adapter, fixed at construction; nothing in this class reads it.
	 */
	final HemaiListAdapter owner;
	RelativeLayout contentLayout;
	LinearLayout headerLayout;
	LinearLayout footerLayout;
	LinearLayout leftLayout;
	LinearLayout rightLayout;

	TextView typeText;
	TextView hintText;
	LinearLayout infoLayout;
	TextView moneyText;
	TextView stateText;
	ImageView lockImage;
	ImageView rewardImage;
	TextView noteText;
	TextView playText;
	LinearLayout extraLayout;
	TextView issueText;
	TextView titleText;
	TextView nameText;
	ImageView iconImage;
	ImageView arrowImage;
	RelativeLayout timeLayout;
	TextView dateText;
	TextView countText;
	LinearLayout rowLayout;
	TextView topLine;
	TextView bottomLine;
	ImageView bonusImage;

	RecordViewHolder(HemaiListAdapter parent) {
		owner = parent;
	}
}
