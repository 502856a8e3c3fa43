/*
 * Searches a user's frequent contacts and hands the chosen friend back to the caller. createIntent
 * packs the user id and the source screen, and onCreate reads them back before setting up the
 * title and views. initViews clears and queries the local contact table, wraps the cursor in an
 * adapter with a load-more footer, and requests online contacts. When a picked contact returns
 * with request code 1, the nickname is forwarded in an intent aimed at the blog or the letter
 * screen. onDestroy closes the cursor and clears the same table.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Message;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.handmark.pulltorefresh.cp365library.PullToRefreshListView;
import com.sylevo.caibo.database.CaiboDatabase;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.zentarex.widget.LoadMoreFooterController;

public class SearchContactActivity extends BaseActivity implements View.OnClickListener {

	TimeLineAdapter adapter;
	AutoCompleteTextView searchEdit;
	PullToRefreshListView listView;
	LoadMoreFooterController listController;

	TextView localHeader;
	TextView onlineHeader;

	String userId;
	int limit;

	private int fromActivity;

	public MessageHandler responseListener = new ContactLoadCallback(this);
	
	private TextWatcher textWatcher = new ContactSearchWatcher(this);

	ListViewCallback listener = new ContactPickerListener(this);

	/**
	 * A from_activity of 1 later selects the blog screen, and any other value selects the letter
	 * screen.
	 */
	public static Intent createIntent(Context context, String userId, int fromActivity) {
		Intent intent = new Intent(context, SearchContactActivity.class);

		Bundle params = new Bundle();

		params.putString("user_id", userId);
		params.putInt("from_activity", fromActivity);
		intent.putExtras(params);

		return intent;
	}

	private void initTitle() {
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setTitleRightButton((byte) 2, -1, null);
		setTitle(R.string.commonconcat);
	}
	
	private void initViews() {
		searchEdit = (AutoCompleteTextView) findViewById(R.id.EditText_SearchFrequentContact);
		searchEdit.addTextChangedListener(textWatcher);
		
		// Type 7 rows for this user are deleted before the cursor is queried, and the same delete
		// runs again in onDestroy.
		CaiboDatabase.getInstance().deleteData(this, userId, 7);
		Cursor cursor = CaiboDatabase.getInstance().queryData(this, userId,
				7);
		
		listView = (PullToRefreshListView) findViewById(R.id.ListView_SearchFrequentContact);
		
		// Both headers are inflated without a parent, and the casts need the topic_list root to be
		// a TextView.
		localHeader = (TextView) LayoutInflater.from(this).inflate(R.layout.topic_list, null);
		
		onlineHeader = (TextView) LayoutInflater.from(this).inflate(R.layout.topic_list, null);
		onlineHeader.setText(R.string.search_online);

		adapter = new TimeLineAdapter(this, cursor,
				(byte) 21);
		
		listController = new LoadMoreFooterController(
				(byte) 3, listView,
				adapter, listener);
		
		((TimeLineAdapter) listController.getAdapter())
				.setItemClickListener(new ContactClickListener(this));

		// The online request passes userId and responseListener, so its replies go to
		// ContactLoadCallback. The wait dialog is shown right after the request starts.
		RequestSender.getInstance().sendTextIntListenerF(userId, 30, responseListener);
		initLogoWaitDialog(true);
	}

	public void ResponseSuccess(int queueId, Message msg) {

	}

	public void ResponseError(int queueId, Message msg, boolean opt) {

	}

	public void NeedResend(int queueId, Message msg) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only RESULT_OK with request code 1 is handled, and the nickname under
		// friend_nickname_key is copied unchanged into the new intent.
		if (resultCode == BaseActivity.RESULT_OK && requestCode == 1) {
			Intent intent;
			if (fromActivity == 1) {
				intent = new Intent(this, SendblogActivity.class);
			} else {
				intent = new Intent(this, SendLetterActivity.class);
			}
			// 传入好友信息,发blog或发短信
			intent.putExtra("friend_nickname_key",
					data.getStringExtra("friend_nickname_key"));
			// The intent goes back to the caller as result data and is not started here.
			setResult(BaseActivity.RESULT_OK, intent);
			finish();
		}
	}

	public void onClick(View v) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Reads the extras that createIntent sets, under the same keys.
		Bundle params = getIntent().getExtras();
		userId = params.getString("user_id");
		fromActivity = params.getInt("from_activity");

		setContentView(R.layout.searchfrequentcontact);

		initTitle();
		initViews();
		// The keyboard stays hidden when the screen opens, and the window resizes when the
		// keyboard appears.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	@Override
	protected void onDestroy() {
		// After the superclass teardown, the cursor opened in initViews is closed and the type 7
		// rows are cleared again.
		super.onDestroy();

		((TimeLineAdapter) listController.getAdapter()).getCursor().close();
		CaiboDatabase.getInstance().deleteData(this, userId, 7);
	}
}
