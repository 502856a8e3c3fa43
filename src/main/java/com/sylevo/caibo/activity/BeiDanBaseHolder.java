/*
 * Base view holder for a row in the BeiDan list. It keeps the owning activity and the panels,
 * scroll container, text views and image views that subclasses and click listeners fill and read,
 * and it passes the callback on to BaseHolder.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.core.holder.BaseHolder;
import com.zentarex.common.callback.ActionCallback;
import com.zentarex.widget.MyHorizontalScrollView;

/**
 * @see BeiDanBinder
 * 
 */
class BeiDanBaseHolder extends BaseHolder {

	final BeiDanActivity beiDanActivity;

	public LinearLayout leftPanel, rightPanel;

	/**
	 * Listeners slide a row between its views by calling scrollNext and scrollPrevious on this
	 * container.
	 */
	public MyHorizontalScrollView scrollContainer;

	TextView titleText, subtitleText, totalText, amountText, hintText,
			priceText, teamHomeText, teamAwayText, oddsText, resultText,
			stakeText, bonusText;

	ImageView iconOne, iconTwo, iconThree, iconFour, iconFive, iconSix,
			iconSeven;

	public BeiDanBaseHolder(BeiDanActivity activity,
			ActionCallback callback) {
		super(callback);
		this.beiDanActivity = activity;
	}
}
