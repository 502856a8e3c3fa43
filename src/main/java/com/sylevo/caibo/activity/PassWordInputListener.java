/*
 * Callback for the password field of Change_PassWord_Activity. args[2] is the EditText and is
 * stored on the activity before what is checked. When what is 0, it updates the strength bars from
 * the length in args[1], but only when args[0] is 2. Then, for any non-empty text, it asks
 * checkPassword for a message resource. When that message is password_upper_case or
 * password_feifa, it shows the message and removes the last character.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.sylevo.caibowin.R;
import com.zentarex.common.callback.ActionCallback;

class PassWordInputListener implements ActionCallback {

	final Change_PassWord_Activity activity;

	@Override
	public void onAction(int what, Object... args) {
		activity.passwordEditText = (EditText) args[2];
		if (what == 0) {

			if (((Integer) args[0]).intValue() == 2) { // 密码输入状态刷新
				int leng = ((Integer) args[1]).intValue();
				// Lengths 1 to 6 show one bar, 7 to 13 two, and over 13 all three, while 0 hides
				// the strength layout. A negative length matches no branch and leaves the bars as
				// they were.
				if (leng <= 6 && leng > 0) {
					activity.strengthLayout.setVisibility(View.VISIBLE);
					activity.strengthLow.setVisibility(View.VISIBLE);
					activity.strengthMiddle.setVisibility(View.INVISIBLE);
					activity.strengthHigh.setVisibility(View.INVISIBLE);
				}
				if (leng > 6 && leng <= 13) {
					activity.strengthLayout.setVisibility(View.VISIBLE);
					activity.strengthLow.setVisibility(View.VISIBLE);
					activity.strengthMiddle.setVisibility(View.VISIBLE);
					activity.strengthHigh.setVisibility(View.INVISIBLE);
				}
				if (leng > 13) {
					activity.strengthLayout.setVisibility(View.VISIBLE);
					activity.strengthLow.setVisibility(View.VISIBLE);
					activity.strengthMiddle.setVisibility(View.VISIBLE);
					activity.strengthHigh.setVisibility(View.VISIBLE);
				}
				if (leng == 0) {
					activity.strengthLayout.setVisibility(View.GONE);
					activity.strengthLow.setVisibility(View.INVISIBLE);
					activity.strengthMiddle.setVisibility(View.INVISIBLE);
					activity.strengthHigh.setVisibility(View.INVISIBLE);
				}
			}
			if (!activity.passwordEditText.getText().toString().equals("")) {
				int messageId = activity.checkPassword(activity.passwordEditText.getText().toString());
				if (messageId == R.string.password_upper_case) {
					Toast.makeText(activity.appContext, messageId, Toast.LENGTH_SHORT).show();
					// Drops the last character and puts the cursor back at the end, since setText
					// moves it; for example, a 5-character text becomes its first 4 characters.
					activity.passwordEditText.setText(activity.passwordEditText.getText().toString().substring(0,
							activity.passwordEditText.getText().length() - 1));
					activity.passwordEditText.setSelection(activity.passwordEditText.getText().length());

				}
				if (messageId == R.string.password_feifa) {
					Toast.makeText(activity.appContext, messageId, Toast.LENGTH_SHORT).show();
					activity.passwordEditText.setText(activity.passwordEditText.getText().toString().substring(0,
							activity.passwordEditText.getText().length() - 1));
					activity.passwordEditText.setSelection(activity.passwordEditText.getText().length());

				}
			}

		}
	}

	PassWordInputListener(Change_PassWord_Activity activity) {
		this.activity = activity;
	}
}
