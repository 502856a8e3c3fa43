/*
 * Shows the tweets for one topic and lets a signed-in user post to it. createIntent packs the
 * topic under the extra key "topic", and the title, both page requests and the compose text all
 * use the topic field. Posting opens the compose screen with request code 888. A successful result
 * puts the list into its refreshing state and sends message 1 to refreshHandler.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.sylevo.caibo.database.CaiboDatabase;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.zentarex.common.util.log.Logger;

/**
 * 微博-话题
 */
public class TimeLineTopicActivity extends TimeLineBaseActivity implements
		View.OnClickListener {

	public static Intent createIntent(Context context, String topic) {
		Intent intent = new Intent(context, TimeLineTopicActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("topic", topic);
		intent.putExtras(bundle);
		return intent;
	}

	Handler refreshHandler = new TopicScrollHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 0, 0, 0);
		// The zero-margin params are applied through listView.post, so TopicLayoutUpdater runs
		// later on the UI thread, after onCreate has returned.
		listView.post(new TopicLayoutUpdater(this, params));

		bottomBar.setVisibility(View.VISIBLE);
		// The bottom bar is made visible and its write button is routed to onClick, which opens
		// either login or compose.
		writeButton.setOnClickListener(this);

		requestFirstPage();
		initLogoWaitDialog(true);
	}

	@Override
	protected void setupTitle() {
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setTitleRightButton("首页", titleRightClickListener);
		setTitle(topic);
	}

	@Override
	protected BaseAdapter createAdapter() {
		Cursor cursor = CaiboDatabase.getInstance().queryTweets(this, userId, getType(), targetUserId);
		return new TimeLineAdapter(this, cursor, (byte) 39);
	}

	@Override
	protected void requestFirstPage() {
		Logger.error("TimeLineTopicActivity", "doRefreshData");
		requestId1 = RequestSender.getInstance().sendTextIntAccountC(
				topic, 20, callback);
	}

	@Override
	protected void requestNextPage() {
		// Unlike the home timeline, the next page is keyed only by topic and page + 1, not by the
		// last tweet's ID.
		requestId2 = RequestSender.getInstance()
				.sendTextIntPairAccountB(topic, 20,
						page+1, callback);
	}

	@Override
	protected void setType() {
		type = 7;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == 888) {
				listAdapter.getListView().setRefreshing();
				refreshHandler.sendEmptyMessage(1);
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.equals(writeButton)) {
			if (!isLogin()) {
				startActivity(new Intent(this, LoginActivity.class));
			} else {
				// Example: with topic "lotto", compose opens prefilled with " #lotto#"; the same
				// topic is then saved under "blogtopicname" in settings.
				startActivityForResult(SendblogActivity.getNewBlog(this," #"+topic+"#"),
						888);
				AppSettings.setSettingString(appContext,"blogtopicname",topic);
			}
		}
	}
}
