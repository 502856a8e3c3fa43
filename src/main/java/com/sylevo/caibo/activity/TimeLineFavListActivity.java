/*
 * Shows a user's favourites as timeline type 2, with the bottom bar hidden and the first page of
 * 20 requested in onCreate. Both paging requests store their id in requestId1, which onDestroy
 * cancels.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.sylevo.caibo.database.CaiboDatabase;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;

/**
 * 他的收藏列表
 * 
 * 
 */
public class TimeLineFavListActivity extends TimeLineBaseActivity {

	public static Intent createIntent(Context pkgCtx, String userId, String username) {
		Intent intent = new Intent(pkgCtx, TimeLineFavListActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("username", username);
		bundle.putString("userid", userId);
		intent.putExtras(bundle);
		return intent;
	}

	@Override
	protected void setupTitle() {
		setTitle(R.string.mycollection);
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setTitleRightButton("首页", titleRightClickListener);
	}

	@Override
	protected BaseAdapter createAdapter() {
		Cursor cursor = CaiboDatabase.getInstance().queryTweets(this,  userId,  getType(), targetUserId);
		// The adapter reads the cached tweets for this user, type 2 and the target user.
		return new TimeLineAdapter(this, cursor, (byte) 38);
	}

	@Override
	protected void requestFirstPage() {
		requestId1 = RequestSender.getInstance().sendTextIntListener(targetUserId, 20, callback);
	}

	@Override
	protected void requestNextPage() {
		// Requests page + 1 with 20 items and reuses requestId1.
		requestId1 = RequestSender.getInstance().sendTextPairIntPair(targetUserId, null, page + 1, 20, callback);
	}

	@Override
	protected void setType() {
		type=2;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 0, 0, 0);
		// Zero-margin params are applied through an updater posted to the list view's queue, so it
		// runs after onCreate.
		listView.post(new FavListLayoutUpdater(this, params));


		bottomBar.setVisibility(View.GONE);


		requestFirstPage();

		initLogoWaitDialog(true);
	}
}
