package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

/**
 * The scheme's openness picked in the choice row: index 0 public, 1 secret, 2 public after the
 * deadline, 3 public to followers, kept as bet type 1 to 4.
 */
class BetTypeChoiceCallback implements DialogCallback {
	final BuyTogetherDetailActivity activity;

	BetTypeChoiceCallback(BuyTogetherDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleAction(int action, Object... args) {
		if (args.length > 0) {
			activity.setBetType((byte) (Integer.parseInt(args[0].toString()) + 1));
		}
		return true;
	}
}
