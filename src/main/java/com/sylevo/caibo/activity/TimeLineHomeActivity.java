/*
 * Shows the home timeline of tweets, first from the local tweet cache and then from network
 * requests, and keeps a shared new-tweet counter in step with it. initViews decides at start
 * whether cached rows are shown at once or a first page is fetched behind a wait dialog.
 * requestFirstPage and requestNextPage send requests whose results go to the inherited callback. A
 * HomeVisibilityHandler is registered with the app under counter key 8 in onCreate and kept in the
 * tag of newTweetTip, and onDestroy unregisters it from that tag, so the tag must not be replaced
 * in between.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.database.CaiboDatabase;
import com.sylevo.caibo.db.Tweet;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.caibodata.Account;

/**
 * 微博-首页
 */
public class TimeLineHomeActivity extends TimeLineBaseActivity implements
		View.OnClickListener {

	public View.OnClickListener searchListener = new SearchClickListener(this);

	@Override
	public void onClick(View v) {
		if (v.equals(getRightImgButton())) {
			startActivityForResult(SendblogActivity.getNewBlog(this,null),
					96);
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
        CaiboApp app = CaiboApp.getInstance();
		HomeVisibilityHandler handler = new HomeVisibilityHandler(this,
				newTweetTip);
		newTweetTip.setTag(handler);
		CaiboApp.getInstance().registerHandler(8, handler);
		// The stored value of counter 8 is fed back through updateCounters only after the handler
		// has been registered under the same key.
		app.updateCounters(8, app.getCounter(8));
	}

	@Override
	protected void setupTitle() {
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setTitleRightImageButton(R.drawable.search, searchListener);
		setTitle(R.string.main_plaza);
	}

	@Override
	protected BaseAdapter createAdapter() {
		Cursor cursor = CaiboDatabase.getInstance().queryTweets(this, userId, getType(), targetUserId);
		return new TimeLineAdapter(this, cursor, (byte) 41);
	}

	@Override
	protected void requestFirstPage() {
		// Counter 8 is cleared to 0 before each first-page request is sent.
		CaiboApp.getInstance().updateCounters(8, 0);
		requestId1 = RequestSender.getInstance().sendIntWithAccount(20,
				callback);
	}

	@Override
	protected void requestNextPage() {
		Tweet t = ((TimeLineAdapter) listAdapter.getAdapter()).getLastTweet();
		// No request goes out while the adapter holds no tweet; otherwise the last tweet's ID is
		// sent with page + 1, e.g. page 1 asks for page 2.
		if (t != null) {
			requestId2 = RequestSender.getInstance().sendTextIntPairAccount(t.mTweetID, page+1, 20,
                callback);
		}
	}

	@Override
	protected void setType() {
		type = 0;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == 96) {
                // A compose screen started with request code 96 that returns RESULT_OK raises
                // counter 8 by one, e.g. 3 becomes 4.
                int n = CaiboApp.getInstance().getCounter(8);
				n = n + 1;
				CaiboApp.getInstance().updateCounters(8, n);
			}
		}
	}

    private void initViews() {
    	Cursor cursor;
    	Account account = CaiboApp.getInstance().getCurrentAccount();
        // This local userId hides the field that createAdapter uses; a fixed id string is taken
        // when no account is signed in.
        String userId = (account != null) ?account.userId : "99999999999999999";
        cursor = CaiboDatabase.getInstance().queryTweets(appContext, userId, getType(), targetUserId);
        // An empty cursor is closed at once and replaced by a network load; a non-empty one is
        // shown directly and page is set to 1.
        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            initLogoWaitDialog(true);
            requestFirstPage();
        }
        else {
            page = 1;
            listAdapter.onDataLoaded(true, cursor);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        CaiboApp.getInstance().unregisterHandler(8, (Handler)newTweetTip.getTag());
    }
}
