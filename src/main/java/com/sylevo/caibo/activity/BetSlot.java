/*
 * Row holder that adds slot, pass and select views to the base fields; HuntouClickListener keeps
 * one so HuntouCallback can pass it to updateRow.
 */
package com.sylevo.caibo.activity;

import android.widget.LinearLayout;

import android.widget.TextView;

import android.widget.ImageView;

import com.zentarex.common.callback.ActionCallback;

class BetSlot extends BaseDetailHolder {
	
	/**
	 * Holds the same activity reference already stored by the superclass.
	 */
	final JingcaiBasketBallActivity activity;
	
	public BetSlot(JingcaiBasketBallActivity activity, ActionCallback callback) {
		super(activity, callback);
		this.activity = activity;
	}

	ImageView slotImage;
	
	LinearLayout holLayout;
	TextView moreLeftTv;
	TextView moreRightTv;
	TextView passGuestTv;
	TextView passHomeTv;
	ImageView passStatueIv;
	TextView selectRightTv;
	TextView selectTv;
}
