package com.zentarex.common.event;

/**
 * Told when the user confirms.
 */
public interface EventListener {

	void onConfirm();
}
