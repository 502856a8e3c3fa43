/*
 * Row holder that the Ball*Listener classes receive and pass to updateRow; five of them also
 * repaint its layout3 or layout4. It adds its own title, odds and win/lose views to the base
 * fields.
 */
package com.sylevo.caibo.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentarex.common.callback.ActionCallback;

class WinLoseItemHolder extends BaseDetailHolder {
	
	final JingcaiBasketBallActivity activity;
	
	public WinLoseItemHolder(JingcaiBasketBallActivity activity, ActionCallback callback) {
		super(activity, callback);
		this.activity = activity;
	}

	RelativeLayout rowLayout;
	TextView titleText;
	TextView oddsText;
	TextView amountText;
	TextView statusText;
	TextView resultText;
	RelativeLayout bigSmallLayout;
	TextView leftLabelTv;
	TextView loseSpTv;
	TextView rangfenTv;
	TextView rightLabelTv;
	TextView winSpTv;
}
