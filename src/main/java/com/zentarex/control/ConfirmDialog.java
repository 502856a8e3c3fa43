package com.zentarex.control;

import android.content.Context;

/**
 * Confirm/cancel question; title and message are set after construction.
 */
public class ConfirmDialog extends MessageDialog {

	public ConfirmDialog(Context context, DialogCallback callback) {
		super(context, callback);
	}
}
