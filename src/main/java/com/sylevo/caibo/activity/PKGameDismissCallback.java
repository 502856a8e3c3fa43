/*
 * Dialog callback that dismisses the game activity's error dialog on action 0; it returns true for
 * any action.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class PKGameDismissCallback implements DialogCallback
{
	final PKGameActivity activity;

	PKGameDismissCallback(PKGameActivity pkGameActivity) {
		super();
		activity = pkGameActivity;
	}

	public boolean handleAction(int i, Object... aobj) {
		if (i == 0)
			activity.errorDialog.dismiss();
		return true;
	}
}
