/*
 * Collects the typed numbers and the invitation text and hands them to the system SMS composer
 * through an ACTION_SENDTO smsto intent, then closes. No request goes to the app's own server, so
 * the response callbacks are empty.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.sylevo.caibowin.R;
import com.zentarex.common.ClickEventUtil;

/**
 * SMS invitation for old systems: the invitation text and the numbers typed (comma-separated) are
 * handed to the system's SMS screen, which sends them.
 */
public class OldSMSInviteActivity extends BaseActivity implements View.OnClickListener {
	EditText linkmanEdit;
	EditText contentEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smsinvite);
		setTitle("短信邀请");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		linkmanEdit = (EditText) findViewById(R.id.invite_edit_linkman);
		contentEdit = (EditText) findViewById(R.id.invite_edit_neirong);
		contentEdit.setText(R.string.invite_neirong);
		findViewById(R.id.invite_btn_fasong).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only spaces are removed: "1 2,3" becomes "12,3".
		String numbers = linkmanEdit.getText().toString().replace(" ", "");
		// Input made only of spaces is empty here, so the toast shows instead of opening the
		// composer.
		if (numbers.length() == 0) {
			showToast("无法发送");
			return;
		}
		// Commas become the ';' that separates several recipients in the smsto URI.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + numbers.replace(",", ";")));
		intent.putExtra("sms_body", contentEdit.getText().toString());
		startActivity(intent);
		doMobClick(ClickEventUtil.buildEvent(150, ""));
		// This screen closes once the composer is started; the toast path leaves it open.
		finish();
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
