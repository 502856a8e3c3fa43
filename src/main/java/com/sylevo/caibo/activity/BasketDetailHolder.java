/*
 * Holds the view references for one basketball match detail row: its title, time, team names,
 * handicap odds, the home, draw and guest odds views and their layouts, and the owning activity.
 */
package com.sylevo.caibo.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentarex.common.callback.ActionCallback;

class BasketDetailHolder extends BaseDetailHolder {
	final JingcaiBasketBallActivity activity;	
	TextView matchTitle, matchTime, homeName, guestName, handicapOdds;
	LinearLayout homeLayout, guestLayout, drawLayout, oddsLayout;
	TextView oddsText;
	TextView homeOdds;
	TextView drawOdds;
	TextView guestOdds;
	
	public BasketDetailHolder(JingcaiBasketBallActivity activity, ActionCallback actionCallback) {
		super(activity, actionCallback);
		this.activity = activity;
	}
}
