package com.zentarex.control;

import android.content.Context;

/**
 * Message dialog with confirm and cancel; actions 0 and -1 go to the callback.
 */
public class BetResultDialog extends MessageDialog {

	public BetResultDialog(Context context, DialogCallback callback, String title, String message) {
		super(context, 1, callback, title, message);
	}
}
