/*
 * Input callback for the new-password fields. On action 0 it validates the non-empty text of the
 * field in data[2]. When validatePassword returns the upper-case or the illegal-character error,
 * it shows that message, trims the last character and moves the cursor to the end.
 */
package com.sylevo.caibo.activity;

import android.widget.EditText;
import android.widget.Toast;

import com.sylevo.caibowin.R;
import com.zentarex.common.callback.ActionCallback;

class PasswordInputWatcher implements ActionCallback {

	final FindPassWordChange activity;

	PasswordInputWatcher(FindPassWordChange activity) {
		this.activity = activity;
	}

	@Override
	public void onAction(int nAction, Object... data) {
		// data[2] must be an EditText; it is stored on the activity for every action, not only
		// action 0.
		activity.editText = (EditText) data[2];
		if (nAction == 0) {
			if (!activity.editText.getText().toString().equals("")) {
				int errorId = activity
						.validatePassword(activity.editText.getText().toString());
				// drop the last typed character when it is not allowed
				if (errorId == R.string.password_upper_case) {
					Toast.makeText(activity.appContext, errorId, Toast.LENGTH_SHORT)
							.show();
					activity.editText.setText(activity.editText.getText().toString()
							.substring(0, activity.editText.getText().length() - 1));
					// Resetting the selection keeps the cursor at the end after setText.
					activity.editText.setSelection(activity.editText.getText().length());
				}
				if (errorId == R.string.password_feifa) {
					Toast.makeText(activity.appContext, errorId, Toast.LENGTH_SHORT)
							.show();
					activity.editText.setText(activity.editText.getText().toString()
							.substring(0, activity.editText.getText().length() - 1));
					activity.editText.setSelection(activity.editText.getText().length());
				}
			}
		}
	}
}
