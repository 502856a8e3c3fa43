/*
 * Turns a tweet-page response into a top tweet and list rows for WeiBoListActivity. postResult
 * receives the raw Tweet array, updates the activity's page counter and the per-user tweet cache,
 * and forwards a map plus the count. In that map, "cover" holds the first tweet and "news" holds
 * the rest. handleMessage expects that map in msg.obj and acts only while the activity is active.
 * It refills or extends topTweets and tweets, loads the top image, drives the pull refresh helper
 * and shows toasts for empty or failed results.
 */
package com.sylevo.caibo.activity;

import android.os.Message;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.database.CaiboDatabase;
import com.sylevo.caibo.db.Tweet;
import com.sylevo.cp365.caibodata.Account;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class WeiBoListDataHandler extends MessageHandler {
	final WeiBoListActivity activity;

	WeiBoListDataHandler(WeiBoListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void postResult(int result, int op, int len, Object obj) {
		// This cache key is used when no account is signed in.
		String sUserId = "99999999999999999";
		Account account = CaiboApp.getInstance().getCurrentAccount();
		if (account != null) {
			sUserId = account.userId;
		}
		// 152 and 830 reload the first page, so the cached tweets are cleared
		if (op == 152 || op == 830) {
			activity.page = 0;
			CaiboDatabase.getInstance().deleteTweets(activity, sUserId, -1, sUserId);
		}
		Map<String, List<Tweet>> mapResult = new HashMap<String, List<Tweet>>();
		if (obj != null) {
			Tweet[] tweet = (Tweet[]) obj;
			// Whenever obj is present, len becomes the array length and overrides the passed
			// value; a null obj forwards 0.
			len = tweet.length;
			if (tweet != null && tweet.length > 0) {
				// page grows by one for each non-empty page, so it is 1 after a reload.
				// handleMessage's empty check fires only while it is still 0.
				activity.page++;
				CaiboDatabase.getInstance().saveTweets(activity, sUserId, -1, sUserId, tweet);
				List<Tweet> coverTweets = new ArrayList<Tweet>();
				List<Tweet> tweets = new ArrayList<Tweet>();
				int length = tweet.length;
				for (int i = 0; i < length; i++) {
					// The first tweet of every page goes to "cover", including later pages, where
					// op 153 adds it to the list ahead of the news.
					if (i==0) {
						coverTweets.add(tweet[i]);
					} else {
						tweets.add(tweet[i]);
					}
				}
				// For a non-empty array, index 0 always lands in "cover", so "news" holds the
				// other length minus one tweets; for example, 20 tweets give 1 and 19.
				if(coverTweets.size() > 0) {
					mapResult.put("cover", coverTweets);
					mapResult.put("news", tweets);
				} else {
					mapResult.put("news", tweets);
				}
			}
		} else {
			len = 0;
		}
		super.postResult(result, op, len, mapResult);
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.active) {
			int result = msg.what;
			int op = msg.arg1;
			activity.closeLogoWaitDialog();
			// result 0 means success
			if (result == 0) {
				int len = msg.arg2;
				Map<String, List<Tweet>> mapResult = (Map<String, List<Tweet>>) msg.obj;
				// On an empty first page, a reload clears both lists and marks no more data before
				// the toast is shown.
				if (len == 0 && activity.page == 0) {
					if(op == 152 || op == 830) {
						activity.topTweets.clear();
						activity.tweets.clear();
						activity.pullRefreshHelper.onDataLoaded(false, activity.tweets);
						activity.pullRefreshHelper.onRefreshComplete();
					}
					activity.showToast("暂无数据！");
				} else if(op == 152 || op == 830) {
					activity.topTweets.clear();
					activity.tweets.clear();
					if(mapResult.containsKey("cover")) {
						activity.topTweets.addAll(mapResult.get("cover"));
						// On a reload, "cover" holds one tweet; it becomes selectedTweet and its
						// image is loaded into topImage.
						ArrayList<Tweet> _topTweets = (ArrayList<Tweet>) mapResult.get("cover");
						activity.selectedTweet = _topTweets.get(0);
						activity.loadTopImage(activity.topImage, activity.selectedTweet);
					}
					if(mapResult.containsKey("news")) {
						activity.tweets.addAll(mapResult.get("news"));
					}
					// len also counts the cover tweet, so 20 tweets pass true even though only 19
					// go into tweets.
					activity.pullRefreshHelper.onDataLoaded(len >= 20, activity.tweets);
					activity.pullRefreshHelper.onRefreshComplete();
				} else if(op == 153) {
					// Adding "cover" before "news" keeps the page's order in tweets.
					if(mapResult.containsKey("cover")) {
						activity.tweets.addAll(mapResult.get("cover"));
					}
					if(mapResult.containsKey("news")) {
						activity.tweets.addAll(mapResult.get("news"));
					}
					activity.pullRefreshHelper.onDataLoaded(len >= 20, activity.tweets);
				}
			} else {
				if(op == 152 || op == 830) {
					activity.pullRefreshHelper.onRefreshComplete();
				}
				// A zero resource id means no mapped message, so no toast is shown.
				int error = ErrorMessageMapper.getErrorMessageRes(result);
				if (error != 0) {
					Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
				}
			}
		}
	}
}
