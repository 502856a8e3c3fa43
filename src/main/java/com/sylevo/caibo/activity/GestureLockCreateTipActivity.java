/*
 * Offers a create button that opens the pattern drawing screen for a result; any other clicked
 * view closes this screen. When the drawing screen reports RESULT_OK, this screen passes RESULT_OK
 * on to its own caller and finishes. A cancelled drawing leaves it open.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.sylevo.caibowin.R;

/**
 * Offers to protect the account with a gesture password; setting one goes on to the drawing
 * screen, and its success is reported to the caller.
 */
public class GestureLockCreateTipActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * This request code is matched in onActivityResult, so only the drawing screen's result is
	 * forwarded.
	 */
	static final int REQUEST_CREATE = 1000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gesturelock_create_tip);
		setTitle("手势密码");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		findViewById(R.id.gesturelock_create_btn).setOnClickListener(this);
		findViewById(R.id.gesturelock_later_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.gesturelock_create_btn) {
			startActivityForResult(new Intent(this, GestureLockCreateStup1Activity.class), REQUEST_CREATE);
		} else {
			// Closing here sets no result, so the caller receives Android's default
			// RESULT_CANCELED.
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both the request code and RESULT_OK must match; otherwise the user stays on this screen
		// and can try again.
		if (requestCode == REQUEST_CREATE && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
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
