package com.zentarex.common.callback;

/**
 * A generic event hook: action says what happened, args carry its data.
 */
public interface ActionCallback {

	void onAction(int action, Object... args);
}
