/*
 * Shows two check boxes bound to boolean settings. Each box starts from its stored value, and
 * every change writes the new state back under that box's key. The network callbacks are left
 * empty because the page sends no requests.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.sylevo.caibowin.R;

/**
 * Notification sounds: the sound of new messages ("WarningTone_new", off by default) and the sound
 * of the other notices ("WarningTone", on by default), as CheckLatestService plays them.
 */
public class MailVoiceSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
	CheckBox mailVoiceCheck;
	CheckBox noticeVoiceCheck;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_mail_voice);
		setTitle("提示音设置");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		mailVoiceCheck = (CheckBox) findViewById(R.id.mail_voice_cb);
		noticeVoiceCheck = (CheckBox) findViewById(R.id.notice_voice_cb);
		// Only the new-message tone is read with an explicit false default; the notice tone uses
		// the plain getter.
		mailVoiceCheck.setChecked(AppSettings.getSettingBooleanWithDefault(this, "WarningTone_new", false));
		noticeVoiceCheck.setChecked(AppSettings.getSettingBoolean(this, "WarningTone"));
		// Listeners are attached after setChecked, so loading the stored values does not fire
		// onCheckedChanged and write them back.
		mailVoiceCheck.setOnCheckedChangeListener(this);
		noticeVoiceCheck.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Any button other than mailVoiceCheck is taken to be the notice box; only these two boxes
		// register this listener.
		AppSettings.setSettingBoolean(this, buttonView == mailVoiceCheck ? "WarningTone_new" : "WarningTone", isChecked);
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
