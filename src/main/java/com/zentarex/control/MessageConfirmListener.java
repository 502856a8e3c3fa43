package com.zentarex.control;

/**
 * A dialog callback that only hears the confirm button (action 0).
 */
public interface MessageConfirmListener extends DialogCallback {

	void onConfirm();

	@Override
	default boolean handleAction(int actionId, Object... data) {
		if (actionId == 0) {
			onConfirm();
		}
		return true;
	}
}
