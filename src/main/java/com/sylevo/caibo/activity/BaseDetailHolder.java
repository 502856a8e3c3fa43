/*
 * Base row holder for the basketball list: it keeps the owning activity and the view fields that
 * the row listeners and callbacks read, such as scrollView, firstInput, secondInput, xidanLabel
 * and layout3/layout4. Subclasses add their own views, and none of these fields is assigned here.
 * applyOpenState enables or disables a row, and applyPassOpenState forwards to it for pass rows.
 */
package com.sylevo.caibo.activity;

import com.sylevo.data.model.BallSelectionManager;

import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.core.holder.BaseHolder;
import com.zentarex.common.callback.ActionCallback;
import com.zentarex.widget.MyHorizontalScrollView;

class BaseDetailHolder extends BaseHolder {
	
	/**
	 * Kept apart from the callback handed to BaseHolder; listeners reach the activity through the
	 * adapter instead.
	 */
	final JingcaiBasketBallActivity activity;
	
	public BaseDetailHolder(JingcaiBasketBallActivity activity, ActionCallback callback) {
		super(callback);
		this.activity = activity;
	}

	LinearLayout layout1, layout2;
	TextView text1;
	
	LinearLayout layout3, layout4;
	ImageView image1, image2, image3;
	TextView text2, text3, text4;
	
	LinearLayout layout5;

	/**
	 * layout6, layout7 and scrollView are public while the other views are package-private.
	 */
	public LinearLayout layout6, layout7;

	public MyHorizontalScrollView scrollView;
	
	LinearLayout layout8;
	TextView text5, text6, text7, text8;
	TextView text9, xidanLabel, firstInput, secondInput;
	
	TextView text10, text11, text12, text13, 
		text14, text15, text16, text17;
	
	LinearLayout bafangLayout;
	TextView bafangView;
	TextView compareView;
	LinearLayout contentLayout;
	LinearLayout danLayout;
	TextView danView;
	TextView danguanLogo;
	TextView endTimeTv;
	TextView expertView;
	TextView guestTeamTv;
	TextView handicapTv;
	TextView homeTeamTv;
	TextView idTv;
	TextView leagueNameTv;
	LinearLayout loseBtn;
	TextView matchTv;
	LinearLayout menuLayout;
	TextView openMenuView;
	LinearLayout parentLayout;
	TextView scoreTv;
	ImageView statueIv;
	ViewGroup titleLayout;
	LinearLayout winBtn;

	/** An open match shows its options active; a closed one greys them and ignores taps. */
	void applyOpenState(boolean open, BaseDetailHolder h, BallSelectionManager ball, boolean animate) {
		// It works on the holder passed as h, not on this one, and skips any view that is null.
		// Closed rows fade contentLayout to half alpha and disable only winBtn and loseBtn. The
		// ball and animate arguments are not read.
		if (h.contentLayout != null) {
			h.contentLayout.setAlpha(open ? 1f : 0.5f);
		}
		if (h.winBtn != null) {
			h.winBtn.setEnabled(open);
		}
		if (h.loseBtn != null) {
			h.loseBtn.setEnabled(open);
		}
	}

	/**
	 * Pass rows get exactly the same open or closed treatment.
	 */
	void applyPassOpenState(boolean open, BaseDetailHolder h, BallSelectionManager ball, boolean animate) {
		applyOpenState(open, h, ball, animate);
	}
}
