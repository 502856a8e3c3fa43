/*
 * Handles results for the activity list. A success (what 0) with request code 408 adds the
 * returned page of tweets to tweetList and passes the list and a has-more flag to the list
 * controller. After a refresh the old list is cleared first; after load-more the page is added to
 * the end. Any other what value ends a pending refresh and shows a mapped error toast when one
 * exists.
 */
package com.sylevo.caibo.activity;

import android.os.Message;
import android.widget.Toast;

import com.sylevo.caibo.db.Tweet;

import java.util.Arrays;

class ActivityMessageHandler extends MessageHandler {

	final Cp365HuoDongListActivity activity;

	ActivityMessageHandler(Cp365HuoDongListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void postResult(int what, int requestCode, int arg2, Object obj) {
		super.postResult(what, requestCode, arg2, obj);
	}

	@Override
	public void postMessage(int what, int requestCode, int arg2, Object obj) {
		super.postMessage(what, requestCode, arg2, obj);
	}

	@Override
	public void handleMessage(Message msg) {
		int what = msg.what;
		int requestCode = msg.arg1;
		// The wait dialog closes first for every message, whether it is a success or an error.
		activity.closeLogoWaitDialog();
		if (what == 0) {
			if (requestCode == 408) {
				Tweet[] zones = (Tweet[]) msg.obj;
				// a full page of 5 means more may follow
				boolean hasMore = zones.length < 5 ? false
						: true;
				if (activity.isRefresh) {
					activity.isRefresh = false;
					activity.tweetList.clear();
					activity.refreshPosition = -1;
					activity.listController.onRefreshComplete();
				} else {
					activity.loadMorePosition = -1;
				}
				// pageIndex moves forward only on a 408 success, after the list state has been
				// reset.
				activity.pageIndex += 1;
				activity.tweetList.addAll(Arrays.asList(zones));
				activity.listController.onDataLoaded(hasMore, activity.tweetList);
			}
		} else {
			if (activity.isRefresh) {
				activity.listController.onRefreshComplete();
			}
			int resId = ErrorMessageMapper.getErrorMessageRes(what);
			if (resId != 0) {
				Toast.makeText(activity, resId,
						Toast.LENGTH_LONG).show();
			}
		}
	}

}
