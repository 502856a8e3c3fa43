/*
 * Extends MessageDialog with a masked password field added to its content layout. onClick closes
 * the dialog first, then reports confirm with the typed text and any other button as cancel.
 */
package com.zentarex.widget;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.zentarex.control.DialogCallback;
import com.zentarex.control.MessageDialog;

/**
 * Asks for the login password under a message: confirm reports (11, password), cancel (12).
 */
public class PasswordInputDialog extends MessageDialog {

	private final EditText passwordEdit;

	public PasswordInputDialog(Context context, DialogCallback callback, String message) {
		super(context, 1, callback, "提示", message);
		// A stray tap outside the dialog does not close it and drop the typed password.
		setCanceledOnTouchOutside(false);
		passwordEdit = new EditText(context);
		passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		passwordEdit.setHint("登录密码");
		contentLayout.addView(passwordEdit);
	}

	@Override
	public void onClick(View v) {
		dismiss();
		if (v == confirmButton) {
			callback.handleAction(11, passwordEdit.getText().toString());
		} else {
			// Any view other than confirmButton reports 12, without the password.
			callback.handleAction(12);
		}
	}
}
