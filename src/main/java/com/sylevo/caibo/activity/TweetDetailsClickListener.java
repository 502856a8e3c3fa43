/*
 * Click handler bound to one tweet. A logged-in user gets BlogDetailsActivity for the tweet's id,
 * built by newTopicIntent with arguments 2 and -1. Otherwise only the not-logged-in toast is
 * shown.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.caibo.db.Tweet;

// 跳转到微博具体内容
class TweetDetailsClickListener implements View.OnClickListener {
    private final LotteryDetailsActivity activity;

    TweetDetailsClickListener(LotteryDetailsActivity activity, final Tweet tweet) {
        this.activity = activity;
        this.tweet = tweet;
    }

    private final Tweet tweet;

    @Override
    public void onClick(View v) {
        if (activity.isLogin()) {
            Intent intent = BlogDetailsActivity.newTopicIntent(activity, tweet.mTweetID, 2, -1);
            activity.startActivity(intent);
        } else {
            activity.showNotLoginToast(activity);
        }
    }
}
