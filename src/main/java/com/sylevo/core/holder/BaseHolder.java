package com.sylevo.core.holder;

import com.zentarex.common.callback.ActionCallback;

/**
 * Base of the list row holders; keeps the callback the row reports its actions to.
 */
public class BaseHolder {
	protected final ActionCallback callback;

	public BaseHolder(ActionCallback callback) {
		this.callback = callback;
	}
}
