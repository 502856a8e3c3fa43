/*
 * Handles a tap on a banner page: it reads the Tweet stored as the tapped view's tag and picks a
 * target activity from its type_news1 value. It logs an analytics event labelled with that type,
 * then starts the activity from the adapter's owning activity.
 */
package com.sylevo.caibo.activity;

import com.umeng.analytics.MobclickAgent;
import android.content.Intent;
import android.view.View;

import com.sylevo.caibo.db.Tweet;

class TweetNewsBannerClickListener implements View.OnClickListener {
	final TweetNewsActivity.ImageAdapter adapter;

	TweetNewsBannerClickListener(TweetNewsActivity.ImageAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// The tapped view must carry a Tweet tag with a non-null type_news1. Any value other than
		// "10" or "2" falls through to the topic-detail branch.
		Tweet tweet = (Tweet) v.getTag();
		Intent intent = null;
		if (tweet.type_news1.equals("10")) {// 天天竟猜
			intent = TianTianJingCaiActivity.createIntent(adapter.activity,
					tweet.issue);
			MobclickAgent.onEvent(adapter.activity.appContext, "event_weibohuodong_yuce_banner", "10");
		} else if (tweet.type_news1.equals("2")) {// 公告
			intent = new Intent(adapter.activity, GongGaoActivity.class);
			MobclickAgent.onEvent(adapter.activity.appContext, "event_weibohuodong_yuce_banner", "2");
		} else { // 其他
			intent = BlogDetailsActivity.newTopicIntent(adapter.activity,
					tweet.mTweetID, 2, -1);
			MobclickAgent.onEvent(adapter.activity.appContext, "event_weibohuodong_yuce_banner", "other");
		}
		adapter.activity.startActivity(intent);
	}
}
