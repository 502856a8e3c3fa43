/*
 * Last step of password recovery. It takes the username and uuid passed in by createIntent,
 * collects a new password twice, and sends it with the uuid through RequestSender. onClick runs a
 * fixed chain of checks in order: both fields filled, fields equal, password not equal to the
 * username, not digits only, then validatePassword. The first check that fails shows a message,
 * clears both fields and stops. Only when every check passes is the reset request sent, with
 * responseListener receiving the reply.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.zentarex.common.DateFormatter;
import com.zentarex.common.callback.ActionCallback;
import com.zentarex.control.CleanEditTextView;

/**
 * 找回密码：设置新密码
 */
public class FindPassWordChange extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
	/**
	 * Set to true only by an onClick call that does not return early, so a failed submit check
	 * leaves it unchanged.
	 */
	boolean clicked;
	CleanEditTextView newPasswordInput;
	CleanEditTextView confirmPasswordInput;
	private LinearLayout newPasswordContainer;
	private LinearLayout confirmPasswordContainer;
	LinearLayout changeScroll;
	LinearLayout contactServiceLayout;

	EditText editText;
	private Button submitButton;

	private String username = null;
	private String uuid = null;
	public static String usernameKey = "username";
	public static String uuidKey = "uuid";

	public static String newPasswordKey = "newpassword";
	public static String codeKey = "code";

	/**
	 * A single callback instance is shared by both password fields.
	 */
	ActionCallback inputCallback = new PasswordInputWatcher(this);

	public MessageHandler responseListener = new ResetPasswordHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.findpassword_change);
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setTitleRightButton((byte) 2, 0, null);
		setTitle("找回密码");

		// Assumes the Intent carries extras, as the one from createIntent does; without them
		// getExtras() returns null and this line throws.
		username = getIntent().getExtras().getString(usernameKey);
		uuid = getIntent().getExtras().getString(uuidKey);
		initViews();
	}

	/**
	 * Builds the Intent this activity expects, storing username and uuid under usernameKey and
	 * uuidKey so onCreate can read them back.
	 */
	public static Intent createIntent(Context ctx, String username, String uuid) {
		Intent i = new Intent(ctx, FindPassWordChange.class);
		Bundle bundle = new Bundle();
		bundle.putString(usernameKey, username);
		bundle.putString(uuidKey, uuid);
		i.putExtras(bundle);
		return i;
	}

	// 判断字符串中的数字是否按给定步长连续，非数字字符跳过
	private boolean isSequential(String str, int order) {
		// Checks only the digits of str, in order: each must equal the previous digit plus order,
		// and a first character that is not a digit gives false at once. For example, "1a2b3" with
		// order 1 reads 1, 2, 3 and returns true, while "135" fails because 3 != 1 + 1. str must
		// not be empty, since charAt(0) throws on "".
		boolean v = true;
		int last = str.charAt(0);
		if (last < '0' || last > '9') {
			return false;
		} else {
			last -= '0';
		}
		for (int i = 1; i < str.length(); i++) {
			int ch = str.charAt(i);
			if (ch < '0' || ch > '9') {
				continue;
			} else {
				ch -= '0';
			}
			if (ch != last + order) {
				v = false;
				break;
			} else {
				last = ch;
			}
		}
		return v;
	}

	/**
	 * Returns 0 when the password passes, otherwise the string resource id of the first rule it
	 * breaks. The length limit is tested last, so it is reported only after the character rules
	 * pass. The sequence rule is tried both descending and ascending, so "9a8b7" and "1a2b3" are
	 * both rejected.
	 */
	public int validatePassword(String password) {
		int v = 0;

		// The pattern is one digit followed by the same digit length - 1 more times, so it matches
		// only a single repeated digit such as "777777".
		if (password.matches("([0-9])\\1{" + (password.length() - 1) + "}")) {
			// 不能全是同一个数字
			return R.string.password_same_number;
		} else if (password.matches(".*[A-Z].*")) {
			// 不能有大写字母
			return R.string.password_upper_case;
		} else if (!password.matches("[a-z0-9_]+")) {
			// 密码必须由数字、字母或者下划线组成
			return R.string.password_feifa;
		} else if (isSequential(password, -1) || isSequential(password, 1)) {
			// 不能是连续的数字
			return R.string.password_consecutive_number;
		} else if (password.length() < 6 || password.length() > 16) {
			// 长度限制在6到16之间
			return R.string.password_length_limit;
		}
		// Reached only when no rule matched, so v is still 0.
		return v;
	}

	private boolean containsNonDigits(String password) {
		// True when at least one character is not a digit; "" matches [0-9]* and returns false.
		return !password.matches("[0-9]*");
	}

	/**
	 * Compares the argument with the new-password text. onClick passes username, so this is true
	 * when the new password equals the username.
	 */
	private boolean equalsUsername(String password) {
		return password.equals(newPasswordInput.getInputText());
	}

	private boolean passwordsMatch() {
		return newPasswordInput.getInputText().equals(confirmPasswordInput.getInputText());
	}

	public void initViews() {
		newPasswordInput = new CleanEditTextView(this, inputCallback, 2);
		confirmPasswordInput = new CleanEditTextView(this, inputCallback, 3);

		newPasswordContainer = (LinearLayout) findViewById(R.id.lin2);
		newPasswordContainer.addView(newPasswordInput);

		confirmPasswordContainer = (LinearLayout) findViewById(R.id.lin3);
		confirmPasswordContainer.addView(confirmPasswordInput);

		contactServiceLayout = (LinearLayout) findViewById(R.id.lianxikefu);
		contactServiceLayout.setOnClickListener(this);

		submitButton = (Button) findViewById(R.id.password_change_ok);
		submitButton.setOnClickListener(this);
		changeScroll = (LinearLayout) findViewById(R.id.change_scroll);
		changeScroll.setOnTouchListener(this);

		newPasswordInput.applyPasswordMode();
		confirmPasswordInput.applyPasswordMode();
	}

	@Override
	public void onClick(View v) {
		if (v.equals(submitButton)) {
			// Lengths are checked first, so the comparisons and validatePassword below never see
			// an empty password.
			if (newPasswordInput.getEditTextLength() == 0 || confirmPasswordInput.getEditTextLength() == 0) {
				showToast("请输入完整的密码信息");
				return;
			}
			if (!passwordsMatch()) {
				showToast("两次输入密码不一致");
				// Clearing both fields and refocusing the first makes the user retype both; each
				// later failure does the same.
				newPasswordInput.clearText();
				newPasswordInput.getfouce();
				confirmPasswordInput.clearText();
				return;
			}
			if (equalsUsername(username)) {
				showToast("密码不能与用户名重复。");
				newPasswordInput.clearText();
				confirmPasswordInput.clearText();
				newPasswordInput.getfouce();
				return;
			}
			// Digit-only passwords such as "258369" are turned away here, before validatePassword
			// runs.
			if (!containsNonDigits(newPasswordInput.getInputText())) {
				showToast("密码不能由纯数字构成，请输入6-16位字符。");
				newPasswordInput.clearText();
				confirmPasswordInput.clearText();
				newPasswordInput.getfouce();
				return;
			}
			// err is 0 or a string resource id, and Toast.makeText accepts the id directly as its
			// text.
			int err = validatePassword(newPasswordInput.getInputText().toString());
			if (err == R.string.password_same_number) {
				Toast.makeText(appContext, err, Toast.LENGTH_SHORT).show();
				newPasswordInput.clearText();
				confirmPasswordInput.clearText();
				newPasswordInput.getfouce();
				return;
			}
			if (err == R.string.password_consecutive_number) {
				Toast.makeText(appContext, err, Toast.LENGTH_SHORT).show();
				newPasswordInput.clearText();
				confirmPasswordInput.clearText();
				newPasswordInput.getfouce();
				return;
			}
			if (err != 0) {
				Toast.makeText(appContext, err, Toast.LENGTH_SHORT).show();
				newPasswordInput.clearText();
				confirmPasswordInput.clearText();
				newPasswordInput.getfouce();
				return;
			}

			// The wait dialog is started before the request goes out.
			initLogoWaitDialog(true);
			// Sends the username, the uuid from the Intent and the new password; the reply goes to
			// responseListener.
			RequestSender.getInstance().sendTextTripleListenerH(username, uuid, newPasswordInput.getInputText(),
					responseListener);
		} else if (v.equals(contactServiceLayout)) {
			DateFormatter.callCustomerService(this);
		}
		clicked = true;

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the soft keyboard whichever field holds it. Returning false leaves the touch
		// unconsumed.
		imm.hideSoftInputFromWindow(newPasswordInput.editText.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(confirmPasswordInput.editText.getWindowToken(), 0);
		return false;
	}

	@Override
	public void NeedResend(int what, Message msg) {
	}

	@Override
	public void ResponseError(int what, Message msg, boolean qiutan) {
	}

	@Override
	public void ResponseSuccess(int what, Message msg) {
	}

}
