package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.core.holder.BaseHolder;
import com.zentarex.common.callback.ActionCallback;
import com.zentarex.widget.MyHorizontalScrollView;

/**
 * Holds the views of a detail row. The listeners read scrollView, xidanLabel and both inputs from
 * it.
 */
class BaseDetailHolder extends BaseHolder {
	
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

	public LinearLayout layout6, layout7;

	public MyHorizontalScrollView scrollView;
	
	LinearLayout layout8;
	TextView text5, text6, text7, text8;
	TextView text9, xidanLabel, firstInput, secondInput;
	
	TextView text10, text11, text12, text13, 
		text14, text15, text16, text17;
	
}
