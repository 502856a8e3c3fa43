package com.zentarex.common;

import android.text.method.LinkMovementMethod;
import android.view.View;

/**
 * Link movement for rich text whose links call back the given click listener (may be null).
 */
public class ClickableMovementMethod extends LinkMovementMethod {

	final View.OnClickListener listener;

	public ClickableMovementMethod(View.OnClickListener listener) {
		this.listener = listener;
	}
}
