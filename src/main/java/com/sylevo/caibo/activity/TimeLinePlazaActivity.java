/*
 * Shows the recommended timeline, always loading the first page from the network on create without
 * first checking the cache. The adapter is built with the shared callback, and both page requests
 * report to that same callback. Next-page requests are keyed on the last tweet shown. The search
 * action is set as the title's right button and, on each resume, beside it as well.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;

import com.sylevo.caibo.database.CaiboDatabase;
import com.sylevo.caibo.db.Tweet;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.model.RefreshTimelineEvent;
import com.sylevo.cp365.ui.activity.LoginActivity;

/**
 * 微博-推荐
 */
public class TimeLinePlazaActivity extends TimeLineBaseActivity implements
		View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		bottomBar.setVisibility(View.GONE);

		requestFirstPage();
		initLogoWaitDialog(true);
	}

	@Override
	protected void setupTitle() {
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setTitleRightImageButton(R.drawable.search, searchListener);
		setTitle(R.string.main_plaza);
	}

	public View.OnClickListener searchListener = new PlazaSearchClickListener(this);

	@Override
	public void onClick(View v) {
		if (v.equals(getRightButton())) {
			startActivity(new Intent(this, LoginActivity.class));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		setTitleBesideRightBtn(R.drawable.search, searchListener);
	}

    /**
     * Handles a posted RefreshTimelineEvent by putting the pull-to-refresh list into its
     * refreshing state.
     */
    public void onEvent(RefreshTimelineEvent event) {
        listAdapter.getListView().setRefreshing();
    }

	@Override
	protected BaseAdapter createAdapter() {
		Cursor cursor = CaiboDatabase.getInstance().queryTweets(this, userId, getType(), targetUserId);
		return new TimeLineAdapter(this, cursor, (byte) 0,
                callback);
	}

	@Override
	protected void requestFirstPage() {
		requestId1 = RequestSender.getInstance().sendIntWithFlag(20, callback,true);
	}

	@Override
	protected void requestNextPage() {
		Tweet t = ((TimeLineAdapter) listAdapter.getAdapter()).getLastTweet();
		// When the adapter has no last tweet, nothing is sent; otherwise page + 1 goes out with
		// the last tweet's ID, and the id is stored in requestId1, the same field the first-page
		// request uses.
		if (t != null) {
			requestId1 = RequestSender.getInstance()
					.sendIntPairWithText(page + 1, 20,
							callback, t.mTweetID);
		}
	}

	@Override
	protected void setType() {
		// The tweet queries in this class pass getType() to queryTweets; here type is set to 18.
		type = 18;
	}

}
