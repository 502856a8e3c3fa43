/*
 * Shows one downloadable app, named by the "appId" intent extra. onCreate sends a detail request
 * with the user id and appId on responseHandler, and showAppInfo fills the views from an App
 * object. A click on the download button sends a second request with the same ids and closes the
 * screen. While the screen is started it stays bound to ApplicationDownloadService, keeping the
 * service reference between connect and disconnect.
 */
package com.sylevo.caibo.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.db.App;
import com.sylevo.caibo.service.ApplicationDownloadService;
import com.sylevo.caibo.service.DownloadBinder;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.caibodata.Account;
import com.zentarex.common.util.ImageUtils;

public class AppDetailActivity extends BaseActivity implements ServiceConnection,android.view.View.OnClickListener {
	
	Account account;

	// ui part
	TextView rewardTextView;
	Button downloadButton;
	ImageView logoImageView;
	TextView nameTextView;
	TextView sizeTextView;
	TextView introTextView;
	Context context;
	String appId;
	
	IBinder binder;
	ApplicationDownloadService downloadService;
	
	private final int codeFour = 4;
	private final int codeThree = 3;
	private final int codeTwo = 2;
	private final int codeOne = 1;
	
	int currentState = codeOne;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;
		this.account = CaiboApp.getInstance().getCurrentAccount();
		this.setContentView(R.layout.app_detail);
		
		appId=getIntent().getStringExtra("appId");
		
		rewardTextView = (TextView) this.findViewById(R.id.get_caibi);
		downloadButton = (Button) this.findViewById(R.id.download);
		logoImageView = (ImageView) this.findViewById(R.id.app_logo);
		nameTextView = (TextView) this.findViewById(R.id.app_name);
		sizeTextView = (TextView) this.findViewById(R.id.app_size);
		introTextView = (TextView) this.findViewById(R.id.app_introduce);
		
		downloadButton.setOnClickListener(this);
		this.getRightButton().setVisibility(View.GONE);
		this.setTitleLeftImageButton(R.drawable.title_btn_back,
				imageClickListener);
		// Uses responseHandler rather than getHandler, which is why the BaseActivity response
		// callbacks below are empty.
		RequestSender.getInstance().sendTextPairG(responseHandler, account.userId, appId);
		
		this.initLogoWaitDialog(true);
	}
	
	public MessageHandler responseHandler = new AppDetailHandler(this);
	
	final void showAppInfo(App app) {
		
		setTitle(app.mAppName);
		this.rewardTextView.setText(Html.fromHtml("您将获得<font color = 'red'>"+app.mRewardFee+"</font>元彩金"));
		
		ImageUtils.loadImage(this.context, app.mLogeMidPath, this.logoImageView, -1, -1, null);
		this.nameTextView.setText(app.mAppName);
		this.nameTextView.getPaint().setFakeBoldText(true);
		// The file size is parsed as a float and divided by 1048576 (1024 × 1024) to get
		// megabytes; 5242880 shows as "5.00M".
		Float size = Float.valueOf(app.mAppFileSize);
		Float mb = size / 1048576;
		this.sizeTextView.setText(String.format("%.2f",mb)+"M");
		this.introTextView.setText(app.mJieShao);
		
		// Status "1" adds a toast saying the app was already downloaded.
		if(app.mStatus!=null && "1".equals(app.mStatus)){
			Toast.makeText(AppDetailActivity.this, getResources().getText(R.string.already_download), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void NeedResend(int what, Message msg) {
	}

	@Override
	public void ResponseError(int what, Message msg, boolean logicError) {
	}

	@Override
	public void ResponseSuccess(int what, Message msg) {}
	
	@Override
	public void onClick(View v) {
		// Only the download button uses this listener; it sends the request for the current user
		// and app and closes right away, without waiting for the reply.
		RequestSender.getInstance().sendTextPairH(responseHandler, account.userId,appId);
		finish();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Binding here and unbinding in onStop keep the connection to the visible lifetime;
		// BIND_AUTO_CREATE starts the service if it is not running.
		bindService(new Intent().setClass(this, ApplicationDownloadService.class),
				this, Context.BIND_AUTO_CREATE);
	}

	@Override
	protected void onStop() {
		super.onStop();
		unbindService(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		this.binder = service;
		// The binder is cast to DownloadBinder to reach the service; downloadService is set to
		// null again when the service disconnects.
		downloadService = ((DownloadBinder)binder).getService();
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		downloadService = null;
	}
}
