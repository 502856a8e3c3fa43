/*
 * Shows a single checkbox as the whole screen, starting from the stored "smspush" boolean (false
 * when never set), and writes every toggle straight back to that setting.
 */
package com.sylevo.caibo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.sylevo.caibo.activity.AppSettings;

/**
 * SMS push setting, opened from the settings list: one switch kept in the "smspush" setting.
 */
public class SmsPushSettingActivity extends Activity implements CompoundButton.OnCheckedChangeListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("短信推送设置");
		CheckBox smsPush = new CheckBox(this);
		smsPush.setText("接收短信推送");
		// The initial state is set before the listener is attached, so setting it does not trigger
		// a write.
		smsPush.setChecked(AppSettings.getSettingBooleanWithDefault(this, "smspush", false));
		smsPush.setOnCheckedChangeListener(this);
		setContentView(smsPush);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		AppSettings.setSettingBoolean(this, "smspush", isChecked);
	}
}
