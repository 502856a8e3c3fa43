package com.sylevo.caibo.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentarex.common.callback.ActionCallback;

/**
 * 子类是
 * @see TwoRowHolder
 * @see ThreeRowHolder
 * @see NineCellHolder
 * @see EightCellHolder
 * @see SevenCellHolder
 * @see SixCellHolder 
 * 
 */
class BeiDanDetailHolder extends BeiDanBaseHolder {

	/**
	 * Adds summary, note and footer texts and three row panels for the detail layouts listed
	 * above.
	 */
	final BeiDanActivity beiDanActivity2;

	TextView summaryText, noteText, footerText;

	LinearLayout rowPanelOne, rowPanelTwo, rowPanelThree;

	public BeiDanDetailHolder(BeiDanActivity instance, ActionCallback callback) {
		super(instance, callback);
		this.beiDanActivity2 = instance;
	}
}
