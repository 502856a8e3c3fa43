package com.zentarex.control;

import android.content.Context;

/**
 * Shows a message with one confirm button; the type does not change what it shows.
 */
public class NoticeDialog extends MessageDialog {

	public NoticeDialog(Context context, String message, byte type) {
		super(context, 2, null, null, message);
	}
}
