/*
 * The same clear-icon box. Each constructor replaces the detector built by the parent constructor
 * with one using AutoCompleteTextView1ClearGestureListener, so that listener handles the touches.
 */
package com.zentarex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;

/**
 * The search box variant: the same clear icon, handled by AutoCompleteTextView1ClearGestureListener.
 */
public class MyAutoCompleteTextView1 extends MyAutoCompleteTextView {

	public MyAutoCompleteTextView1(Context context) {
		super(context);
		gestureDetector = new GestureDetector(context, new AutoCompleteTextView1ClearGestureListener(this));
	}

	public MyAutoCompleteTextView1(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new AutoCompleteTextView1ClearGestureListener(this));
	}
}
