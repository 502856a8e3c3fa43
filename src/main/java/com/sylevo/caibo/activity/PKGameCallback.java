/*
 * Dialog callback that, on action 0, has the game activity check login and then run code 51; it
 * returns true for every action.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class PKGameCallback implements DialogCallback
{
	final PKGameActivity activity;

	PKGameCallback(PKGameActivity pkGameActivity) {
		super();
		activity = pkGameActivity;
	}

	public boolean handleAction(int i, Object... aobj) {
		if (i == 0)
			activity.checkLoginThenRun((byte) 51);
		return true;
	}
}
