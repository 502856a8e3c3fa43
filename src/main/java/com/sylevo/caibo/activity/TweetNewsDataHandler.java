/*
 * Turns a tweet-page response into banner and list entries for TweetNewsActivity. postResult
 * receives the raw Tweet array, updates the activity's page counter and the tweet cache keyed by
 * the current user id, and splits the tweets by coverType. It then forwards a map with "cover" and
 * "news" keys, together with the tweet count. handleMessage expects that map in msg.obj and acts
 * only while the activity is active. It refills or extends bannerTweets and listTweets, drives the
 * pull helper, and shows toasts for empty or failed results.
 */
package com.sylevo.caibo.activity;

import android.os.Message;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.database.CaiboDatabase;
import com.sylevo.caibo.db.Tweet;
import com.sylevo.cp365.caibodata.Account;
import com.zentarex.widget.InfinitePagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class TweetNewsDataHandler extends MessageHandler {
	final TweetNewsActivity activity;

	TweetNewsDataHandler(TweetNewsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void postResult(int result, int op, int len, Object obj) {
		// This cache key is used when no account is signed in; otherwise the account's userId
		// replaces it.
		String sUserId = "99999999999999999";
		Account account = CaiboApp.getInstance().getCurrentAccount();
		if (account != null) {
			sUserId = account.userId;
		}
		// 152 reloads the first page, so the cached tweets are cleared
		if (op == 152) {
			activity.pageIndex = 0;
			CaiboDatabase.getInstance().deleteTweets(activity, sUserId, -1, sUserId);
		}
		Map<String, List<Tweet>> mapResult = new HashMap<String, List<Tweet>>();
		if (obj != null) {
			// Whenever obj is present, len is overwritten with the array length, so the passed
			// value is ignored; a null obj forwards 0.
			Tweet[] tweet = (Tweet[]) obj;
			len = tweet.length;
			if (tweet != null && tweet.length > 0) {
				// pageIndex grows by one for each non-empty page, so it is 1 after a reload.
				// handleMessage's empty check fires only while it is still 0.
				activity.pageIndex++;
				CaiboDatabase.getInstance().saveTweets(activity, sUserId, -1, sUserId, tweet);
				List<Tweet> coverTweets = new ArrayList<Tweet>();
				List<Tweet> tweets = new ArrayList<Tweet>();
				int length = tweet.length;
				for (int i = 0; i < length; i++) {
					// A coverType of "3" marks a banner tweet; for example, types 3, 1, 3 give two
					// cover entries and one news entry. coverType must be non-null.
					if (tweet[i].coverType.equals("3")) {
						coverTweets.add(tweet[i]);
					} else {
						tweets.add(tweet[i]);
					}
				}
				// "news" is put in both branches, so it maps to an empty list when every tweet is
				// a cover.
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
				// On an empty first page, a reload clears the list and tells the helper there is
				// nothing more, so stale rows disappear.
				if (len == 0 && activity.pageIndex == 0) {
					activity.showToast("暂无数据！");
					if (op == 152) {
						activity.listTweets.clear();
						activity.pullHelper.onDataLoaded(false, activity.listTweets);
						activity.pullHelper.onRefreshComplete();
					}
				} else if(op == 152) {
					activity.bannerTweets.clear();
					activity.listTweets.clear();
					if(mapResult.containsKey("cover")) {
						activity.bannerTweets.addAll(mapResult.get("cover"));
					}
					if(mapResult.containsKey("news")) {
						activity.listTweets.addAll(mapResult.get("news"));
					}
					// Dots are built only while the layout has none, so later reloads leave the
					// existing dots in place.
					if(activity.dotsLayout.getChildCount() == 0) {
						activity.addDots();
						activity.highlightDot(0);
					}
					if(activity.bannerTweets.size() > 0) {
						// Each reload that has banner tweets sets a fresh InfinitePagerAdapter
						// wrapping the shared bannerAdapter.
						activity.bannerPager.setAdapter(new InfinitePagerAdapter(activity.bannerAdapter));
					}
					// The first argument is len >= 20, so a page of 19 tweets passes false.
					activity.pullHelper.onDataLoaded(len >= 20, activity.listTweets);
					activity.pullHelper.onRefreshComplete();
				} else if(op == 153) {
					if(mapResult.containsKey("news")) {
						activity.listTweets.addAll(mapResult.get("news"));
					}
					activity.pullHelper.onDataLoaded(len >= 20, activity.listTweets);
				}
			} else {
				if(op == 152) {
					activity.pullHelper.onRefreshComplete();
				}
				// A zero resource id means no message is mapped for that result, so no toast is
				// shown.
				int error = ErrorMessageMapper.getErrorMessageRes(result);
				if (error != 0) {
					Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
				}
			}
		}
	}
}
