/*
 * Shows the user's gesture status in a check box, a status label and a modify button, all
 * refreshed by updateViews from getUserGestureStatues. Checking the box launches the drawing
 * screen, while unchecking stores "-" right away. Modify first launches the unlock screen and, on
 * RESULT_OK from it, the drawing screen. Every returned result refreshes the views, whatever its
 * code.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sylevo.caibowin.R;

/**
 * Gesture password settings of the current user: switch it on (drawing a new one when none is
 * set) or off ("-"), or change it after drawing the current one.
 */
public class GestureLockSettingsActivity extends BaseActivity implements View.OnClickListener {
	static final int REQUEST_CREATE = 1;
	static final int REQUEST_VERIFY = 2;

	CheckBox switchBox;
	TextView statusView;
	View modifyButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gesturelocksettings);
		setTitle("手势密码");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		switchBox = (CheckBox) findViewById(R.id.gesturelock_switch_cb);
		statusView = (TextView) findViewById(R.id.gesturelock_status_tv);
		modifyButton = findViewById(R.id.gesturelock_modify_btn);
		switchBox.setOnClickListener(this);
		modifyButton.setOnClickListener(this);
		updateViews();
	}

	void updateViews() {
		// Status 2 shows on and 1 shows off; any other value shows not set. Only 2 checks the box
		// and enables modify.
		int status = getUserGestureStatues();
		switchBox.setChecked(status == 2);
		modifyButton.setEnabled(status == 2);
		statusView.setText(status == 2 ? "已开启" : status == 1 ? "已关闭" : "未设置");
	}

	@Override
	public void onClick(View v) {
		if (v == switchBox) {
			if (switchBox.isChecked()) {
				// The click has already checked the box. The updateViews call that follows
				// re-reads the stored status, so until a pattern is saved the box returns to the
				// stored state.
				startActivityForResult(new Intent(this, GestureLockCreateStup1Activity.class), REQUEST_CREATE);
			} else {
				// Storing "-" switches the password off immediately, without asking for the
				// current pattern.
				settingUserGesturePassword("-");
			}
			updateViews();
		} else if (v == modifyButton) {
			startActivityForResult(new Intent(this, GestureLockScreenActivity.class), REQUEST_VERIFY);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a verified unlock leads on to drawing a new pattern. A REQUEST_CREATE result,
		// whether success or cancel, just refreshes the views.
		if (requestCode == REQUEST_VERIFY && resultCode == RESULT_OK) {
			startActivityForResult(new Intent(this, GestureLockCreateStup1Activity.class), REQUEST_CREATE);
		}
		updateViews();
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
}
