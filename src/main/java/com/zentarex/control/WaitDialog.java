package com.zentarex.control;

import android.content.Context;

/**
 * Prize notice: prize, receiver name and phone in the message lines; confirm reports action 0.
 */
public class WaitDialog extends MessageDialog {

	public WaitDialog(Context context, DialogCallback callback) {
		super(context, 1, callback, null, null);
	}

	public void setPrizeText(String text) {
		setMessageText(text);
	}

	public void setNameText(String text) {
		setSubMessage(text);
	}

	public void setPhoneText(String text) {
		setHintText(text);
	}
}
