/*
 * Shows whether Sina Weibo and QQ are bound for sharing and lets the user bind or unbind each one.
 * Each platform's bound flag is stored in AppSettings under "share_bind_" plus its code, and
 * updateViews redraws both rows from those flags. currentPlatform is the shared state: it must be
 * set before startBinding or cancelBinding, because the bind result and the unbinding reply are
 * both written to whichever platform it names at that time.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.sylevo.cp365.ui.activity.BindSinaActivity;
import com.zentarex.control.MessageDialog;

/**
 * Share accounts: Sina Weibo and QQ, each bound (through the union-login page) or unbound (after
 * a confirmation, on the server). The bound state of each is kept in the settings.
 */
public class ShareSettingsActivity extends BaseActivity {
	static final String PLATFORM_SINA = "1";
	static final String PLATFORM_QQ = "3";
	static final int REQUEST_BIND = 1;

	View sinaLayout;
	View qqLayout;
	String currentPlatform = PLATFORM_SINA;
	boolean loading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_share);
		setTitle("分享设置");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		sinaLayout = findViewById(R.id.share_sina_layout);
		qqLayout = findViewById(R.id.share_qq_layout);
		sinaLayout.setOnClickListener(new ShareSettingsItemClickListener(this));
		qqLayout.setOnClickListener(new ShareSettingsItemClickListener(this));
		updateViews();
	}

	/** The platform of a row. */
	String getPlatform(int viewId) {
		// Any view id other than the QQ row maps to Sina.
		return viewId == R.id.share_qq_layout ? PLATFORM_QQ : PLATFORM_SINA;
	}

	void setCurrentPlatform(String platform) {
		currentPlatform = platform;
	}

	String getSelectedPlatform() {
		return currentPlatform;
	}

	boolean isLoading() {
		return loading;
	}

	void setLoading(boolean loading) {
		this.loading = loading;
		if (loading) {
			// The loading flag is changed together with the wait dialog, so the two stay in step.
			showDialog(this, null);
		} else {
			closeDialog();
		}
	}

	static String bindKey(String platform) {
		return "share_bind_" + platform;
	}

	boolean isBound(String platform) {
		return AppSettings.getSettingBooleanWithDefault(this, bindKey(platform), false);
	}

	void updateViews() {
		updateRow(sinaLayout, R.id.share_sina_state, PLATFORM_SINA);
		updateRow(qqLayout, R.id.share_qq_state, PLATFORM_QQ);
	}

	void updateRow(View row, int stateId, String platform) {
		boolean bound = isBound(platform);
		// The row's tag holds the bound flag as the string "true" or "false".
		row.setTag(String.valueOf(bound));
		((TextView) findViewById(stateId)).setText(bound ? "已绑定" : "未绑定");
	}

	/** Opens the union-login page of the current platform, to bind it for sharing. */
	void startBinding() {
		Intent intent = new Intent(this, BindSinaActivity.class);
		intent.putExtra("key_loginsource", currentPlatform);
		intent.putExtra("key_fromshare", true);
		startActivityForResult(intent, REQUEST_BIND);
	}

	/** Asks before unbinding; ShareSettingsCallback sends the unbinding. */
	void cancelBinding() {
		new MessageDialog(appContext, 1, new ShareSettingsCallback(this), "提示", "确定要解除绑定吗?").show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_BIND && resultCode == RESULT_OK) {
			// Only a successful return from the bind page marks the current platform as bound.
			AppSettings.setSettingBoolean(this, bindKey(currentPlatform), true);
			updateViews();
		}
	}

	@Override
	public void ResponseSuccess(int requestId, Message message) {
		setLoading(false);
		// Every successful reply is taken as the unbinding of currentPlatform, whatever its
		// request id.
		AppSettings.setSettingBoolean(this, bindKey(currentPlatform), false);
		updateViews();
		showToast("已解除绑定");
	}

	@Override
	public void ResponseError(int requestId, Message message, boolean flag) {
		// On failure the stored flag is kept, so the row still shows the platform as bound.
		setLoading(false);
	}

	@Override
	public void NeedResend(int requestId, Message message) {
	}
}
