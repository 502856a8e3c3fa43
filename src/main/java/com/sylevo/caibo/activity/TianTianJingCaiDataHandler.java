/*
 * Handles the headline result for this screen in two stages. postResult gets the raw Tweet array,
 * saves it to CaiboDatabase under the current user's id, and packs the cover tweets into a map.
 * handleMessage then reads that map and, on a nonzero result of type 152, replaces the activity's
 * tweets with those covers.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.database.CaiboDatabase;
import com.sylevo.caibo.db.Tweet;
import com.sylevo.cp365.caibodata.Account;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class TianTianJingCaiDataHandler extends MessageHandler {
  final TianTianJingCaiActivity activity;

  TianTianJingCaiDataHandler(TianTianJingCaiActivity activity) {
    this.activity = activity;
  }

  @Override
  public void postResult(int action, int result, int arg2, Object data) {
    Account user = CaiboApp.getInstance().getCurrentAccount();
    // This default id is used when no account is signed in, so the save still has a key.
    String userId = "99999999999999999";
    if (user != null) {
      userId = user.userId;
    }
    int issueCount = 0;
    Map<String, Object> dataMap = new HashMap<String, Object>();
    if (data != null) {
      Tweet[] allHeadLines = (Tweet[]) data;
      // This count is passed on as arg2, and it stays zero when data is null.
      issueCount = allHeadLines.length;
      if (allHeadLines != null && allHeadLines.length > 0) {
        CaiboDatabase database = CaiboDatabase.getInstance();
        database.saveTweets(activity, userId, -1, userId, allHeadLines);

        List<Tweet> coverTweets = new ArrayList<Tweet>();
        for (int i = 0; i < issueCount; i++) {
          Tweet tweet = allHeadLines[i];
          // Only cover type "3" is kept, and a tweet with a null coverType throws here.
          if (tweet.coverType.equals("3")) {
            coverTweets.add(tweet);
          }
        }
        if (coverTweets.size() > 0) {
          dataMap.put("cover", coverTweets);
        }

      }
    }
    // The map is never null, and it holds "cover" only when at least one cover tweet was found.
    super.postResult(action, result, issueCount, dataMap);
  }

  @Override
  public void handleMessage(Message msg) {
    int action = msg.what;
    int type = msg.arg1;
    if (action == 0) {
      int result = msg.arg2;
      Map<String, Object> dataMap = (Map<String, Object>) msg.obj;

      // A zero result or another type leaves the tweets untouched.
      if (result != 0 && type == 152) {
        // The list is cleared even when no cover arrived, leaving it empty.
        activity.tweets.clear();
        if (dataMap.containsKey("cover")) {
          activity.tweets.addAll((List<Tweet>) dataMap.get("cover"));
          // The first cover tweet's issue becomes current. titleHandler then updates the title and
          // loadIssueData fetches that issue.
          activity.issue = activity.tweets.get(0).issue;
          activity.setClickHead("天天竞彩" + activity.issue + "期", activity.headClickListener);
          Message m = activity.titleHandler.obtainMessage(1, activity.issue);
          activity.titleHandler.sendMessage(m);
          activity.loadIssueData();
        }
      }
    }

  }
}
