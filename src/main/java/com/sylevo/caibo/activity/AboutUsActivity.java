/*
 * Fills the about screen with the app's version name and handles three taps. The service row opens
 * a two-item dialog whose choice goes to CallPhoneDialogListener. The update button shows a
 * progress dialog and starts an update check that reports to AboutUsCallback. The more button is
 * handled by OpenMoreItemsListener. The network callbacks inherited from BaseActivity are left
 * empty.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.service.AppUpdater;
import com.sylevo.caibowin.R;

/**
 * About the app: its version, the service line to call, a check for a newer version and the way
 * on to the other settings.
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {
	String servicePhone = "4005550100";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us_new);
		setTitle("关于我们");
		setTitleLeftImageButton(R.drawable.title_btn_back, new AboutUsCloseListener(this));
		((TextView) findViewById(R.id.about_version_tv)).setText("版本 " + CaiboApp.getInstance().getVersionName());
		findViewById(R.id.about_phone_rl).setOnClickListener(this);
		findViewById(R.id.about_update_btn).setOnClickListener(this);
		findViewById(R.id.about_more_btn).setOnClickListener(new OpenMoreItemsListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.about_phone_rl:
			// The first item holds the number to call and the second cancels;
			// CallPhoneDialogListener receives the tapped index.
			new AlertDialog.Builder(this).setTitle("是否要拨打示例客服电话：")
					.setItems(new String[] { "400-555-0100", "取消" }, new CallPhoneDialogListener(this)).show();
			break;
		case R.id.about_update_btn:
			showDialog(this, "正在检查新版本...");
			// The result goes to AboutUsCallback, which holds this activity.
			AppUpdater.getInstance().startUpdateCheck(new AboutUsCallback(this), false, this);
			break;
		default:
			break;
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
