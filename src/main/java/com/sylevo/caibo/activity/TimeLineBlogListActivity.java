/*
 * Shows one user's posts as timeline type 1 with page size 20. onCreate hides the bottom bar,
 * posts a layout update onto the list view, and requests the first page straight away. When
 * started with "backtohome", the title becomes the username, and both the back button and the Back
 * key post BackToHomeEvent and start HomeActivity.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.database.CaiboDatabase;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.model.BackToHomeEvent;
import com.sylevo.cp365.ui.activity.HomeActivity;

import de.greenrobot.event.EventBus;

/**
 * 他的微博
 * 
 * 
 */
public class TimeLineBlogListActivity extends TimeLineBaseActivity implements View.OnClickListener {


	public static Intent createIntent(Context pkgCtx, String userId, String username) {
		Intent intent = new Intent(pkgCtx, TimeLineBlogListActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("username", username);
		bundle.putString("userid", userId);
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * Differs from the three-argument version only by the "backtohome" flag, which defaults to
	 * false when absent.
	 */
	public static Intent createIntent(Context pkgCtx, String userId, String username, boolean backToHome) {
		Intent intent = new Intent(pkgCtx, TimeLineBlogListActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("username", username);
		bundle.putString("userid", userId);
		bundle.putBoolean("backtohome", backToHome);
		intent.putExtras(bundle);
		return intent;
	}


	/**
	 * 为true时，返回时回到主页
	 */
	boolean		backToHome;

	@Override
	protected void setupTitle() {
		// The title reads as the user's own blog only when logged in and the username extra equals
		// the current account's nickname.
		if (isLogin() && username.equals(CaiboApp.getInstance().getCurrentAccount().nickName)){
			setTitle(R.string.myblog);
		}else{
			setTitle(R.string.otherblog);
		}

		setTitleLeftImageButton(R.drawable.title_btn_back, this);
		setTitleRightButton((byte) 0,R.string.home, titleRightClickListener);
	}

	@Override
	protected BaseAdapter createAdapter() {
		Cursor cursor = CaiboDatabase.getInstance().queryTweets(this,  userId,  getType(), targetUserId);
		return new TimeLineAdapter(this, cursor, (byte) 40);
	}
	@Override
	protected void requestFirstPage() {
		// The first request fetches 20 items. Its id is kept so onDestroy can cancel it.
		requestId1 = RequestSender.getInstance().sendTextIntAlt(targetUserId, 20, callback);
	}
	@Override
	protected void requestNextPage() {
		// Asks for the page after the current one, again 20 items.
		requestId2 = RequestSender.getInstance().sendTextPairIntPairAlt(targetUserId, null, page + 1, 20, callback);
	}

	@Override
	protected void setType() {
		type = 1;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 0, 0, 0);
		// The posted updater runs after onCreate returns, once the list view has been attached.
		listView.post(new BlogListLayoutUpdater(this, params));
		bottomBar.setVisibility(View.GONE);
		requestFirstPage();

		backToHome = getIntent().getBooleanExtra("backtohome", false);
		// The username title is applied after setupTitle, so it replaces the own/other blog title.
		if (backToHome)setTitle(username);


		initLogoWaitDialog(true);
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	public void onClick(View v) {
		// The left image button either returns home or simply finishes, depending on backToHome.
		if (v.equals(getLeftImgButton())){
			if (backToHome)
				goBackToHome();
			else
				finish();
		}
	}

	/**
	 * 回到主页
	 */
	private void goBackToHome() {
		// The event is posted before HomeActivity starts.
		EventBus.getDefault().post((new BackToHomeEvent()));
		startActivity(new Intent(this, HomeActivity.class));
	}

	/**
	 * 按键时，如需要则回到主页
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When backToHome is set, the Back key starts HomeActivity before the default
		// handling.
		if (backToHome && keyCode == KeyEvent.KEYCODE_BACK)
			goBackToHome();
		return super.onKeyDown(keyCode, event);
	}

}
