package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibowin.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Opens the fans' football game: asks the server for the game page and shows it in the web
 * screen; an error message stays on this screen.
 */
public class KnowRollFansActivity extends BaseActivity {
	TextView messageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_know_roll_fans);
		setTitle("球迷制造");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		messageView = (TextView) findViewById(R.id.knowrollfans_tv_message);
		initLogoWaitDialog(true);
		caiboDataManager.getFootballGame(getUserName()).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new KnowRollFansSubscriber(this), new KnowRollFansErrorAction(this));
	}

	final void showErrorMessage(String message) {
		closeLogoWaitDialog();
		messageView.setText(message);
		messageView.setVisibility(View.VISIBLE);
	}

	/** A failed request shows the app's error message and the reason on the screen. */
	static class KnowRollFansErrorAction extends com.sylevo.cp365.api.ErrorAction {
		final KnowRollFansActivity activity;

		KnowRollFansErrorAction(KnowRollFansActivity activity) {
			super(activity);
			this.activity = activity;
		}

		@Override
		public void handleError(Throwable throwable) {
			super.handleError(throwable);
			activity.showErrorMessage(activity.getString(R.string.neterror));
		}
	}

	@Override
	public void NeedResend(int requestCode, Message msg) {
	}

	@Override
	public void ResponseSuccess(int requestCode, Message msg) {
	}

	@Override
	public void ResponseError(int requestCode, Message msg, boolean flag) {
	}
}
