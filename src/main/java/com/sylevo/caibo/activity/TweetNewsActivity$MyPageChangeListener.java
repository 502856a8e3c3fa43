package com.sylevo.caibo.activity;

import android.support.v4.view.ViewPager;

import com.sylevo.caibo.db.Tweet;

public class TweetNewsActivity$MyPageChangeListener
        implements ViewPager.OnPageChangeListener {

    public void onPageScrollStateChanged(int state) {

    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    public void onPageSelected(int position) {
        // With zero banners, nothing happens, which avoids a modulo by zero.
        if (activity.bannerAdapter.getCount() != 0) {
            // Wraps the position into range, e.g. position 7 with 5 banners selects 2.
            position %= activity.bannerAdapter.getCount();
            if (activity.bannerAdapter != null && activity.bannerAdapter.tweets.size() > 0) {
                Tweet tweet = activity.bannerAdapter.tweets.get(position);
                activity.titleText.setText(tweet.mNewsTitle);
                activity.highlightDot(position);
            }
        }
    }

    final TweetNewsActivity activity;

    public TweetNewsActivity$MyPageChangeListener(TweetNewsActivity tweetNewsActivity) {
        activity = tweetNewsActivity;
    }
}
