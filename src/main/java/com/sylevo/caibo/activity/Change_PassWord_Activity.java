package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.zentarex.control.CleanEditTextView;

/**
 * Changes the login password: the current one, then the new one twice. While the new one is typed
 * its strength shows in one to three bars, and a character it may not hold is refused at once.
 */
public class Change_PassWord_Activity extends BaseActivity implements View.OnClickListener {
	CleanEditTextView oldPasswordInput;
	CleanEditTextView newPasswordInput;
	CleanEditTextView confirmPasswordInput;
	EditText passwordEditText;
	View strengthLayout;
	View strengthLow;
	View strengthMiddle;
	View strengthHigh;
	String nickName;
	final MessageHandler changeHandler = new ChangeHandler(this);

	/** The caller sets the class; the nickname is shown on the screen. */
	public static Intent createIntent(String nickName) {
		Intent intent = new Intent();
		intent.putExtra("nickname", nickName);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_password);
		nickName = getIntent().getStringExtra("nickname");
		setTitle("修改密码");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		strengthLayout = findViewById(R.id.password_strength_layout);
		strengthLow = findViewById(R.id.password_strength_low);
		strengthMiddle = findViewById(R.id.password_strength_middle);
		strengthHigh = findViewById(R.id.password_strength_high);
		PassWordInputListener inputListener = new PassWordInputListener(this);
		oldPasswordInput = new CleanEditTextView(this, inputListener, 1);
		newPasswordInput = new CleanEditTextView(this, inputListener, 2);
		confirmPasswordInput = new CleanEditTextView(this, inputListener, 3);
		((LinearLayout) findViewById(R.id.change_old_password_layout)).addView(oldPasswordInput);
		((LinearLayout) findViewById(R.id.change_new_password_layout)).addView(newPasswordInput);
		((LinearLayout) findViewById(R.id.change_confirm_password_layout)).addView(confirmPasswordInput);
		oldPasswordInput.applyPasswordMode();
		newPasswordInput.applyPasswordMode();
		confirmPasswordInput.applyPasswordMode();
		findViewById(R.id.change_password_ok).setOnClickListener(this);
	}

	/**
	 * 0 when the password keeps every rule, else the text of the first rule it breaks: one digit
	 * repeated, an upper-case letter, a character other than lower-case letters, digits and '_',
	 * a length outside 6 to 16.
	 */
	int checkPassword(String password) {
		if (password.matches("([0-9])\\1*")) {
			return R.string.password_same_number;
		} else if (password.matches(".*[A-Z].*")) {
			return R.string.password_upper_case;
		} else if (!password.matches("[a-z0-9_]+")) {
			return R.string.password_feifa;
		} else if (password.length() < 6 || password.length() > 16) {
			return R.string.password_length_limit;
		}
		return 0;
	}

	@Override
	public void onClick(View v) {
		String oldPassword = oldPasswordInput.getInputText();
		String newPassword = newPasswordInput.getInputText();
		if (oldPassword.length() == 0 || newPassword.length() == 0 || confirmPasswordInput.getInputText().length() == 0) {
			showToast("请输入完整的密码信息");
			return;
		}
		if (!newPassword.equals(confirmPasswordInput.getInputText())) {
			showToast("两次输入密码不一致");
			confirmPasswordInput.clearText();
			return;
		}
		if (newPassword.matches("[0-9]*")) {
			showToast("密码不能由纯数字构成，请输入6-16位字符。");
			return;
		}
		int error = checkPassword(newPassword);
		if (error != 0) {
			Toast.makeText(appContext, error, Toast.LENGTH_SHORT).show();
			return;
		}
		if (newPassword.equals(getUserName())) {
			Toast.makeText(appContext, R.string.password_same_username, Toast.LENGTH_SHORT).show();
			return;
		}
		showDialog(this, null);
		RequestSender.getInstance().sendTextTripleListener(getUserName(), oldPassword, newPassword, changeHandler);
	}

	@Override
	public void NeedResend(int requestId, Message message) {
	}

	@Override
	public void ResponseSuccess(int requestId, Message message) {
	}

	@Override
	public void ResponseError(int requestId, Message message, boolean flag) {
	}

	/** The server's answer: 0 changed (the screen closes), anything else refused. */
	static class ChangeHandler extends MessageHandler {
		final Change_PassWord_Activity activity;

		ChangeHandler(Change_PassWord_Activity activity) {
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			activity.closeDialog();
			if (msg.what == 0) {
				activity.showToast("密码修改成功");
				activity.setResult(RESULT_OK);
				activity.finish();
			} else if (msg.what == -1) {
				// a refusal: the server's message, else the current password was wrong
				activity.showToast(msg.obj != null && msg.obj.toString().length() > 0 ? msg.obj.toString() : "密码修改失败，请确认当前密码");
			} else {
				int error = ErrorMessageMapper.getErrorMessageRes(msg.what);
				activity.showToast(error != 0 ? activity.getString(error) : "密码修改失败，请确认当前密码");
			}
		}
	}
}
