package com.sylevo.core.holder;

import android.view.View;

import com.zentarex.common.callback.ActionCallback;
import com.zentarex.widget.FlipAnimator;

/**
 * Base of the list row holders: the callback the row reports its actions to, and the view a row
 * may flip (countdown) with its animator.
 */
public class BaseHolder {
	protected final ActionCallback callback;
	public View target;
	public FlipAnimator flipAnimator;

	public BaseHolder(ActionCallback callback) {
		this.callback = callback;
	}
}
