/*
 * Opens a match's live page when its live icon is tapped: it first records an analytics event,
 * then starts the in-app web activity built for the match's liveUrl with a fixed title.
 */
package com.zentarex.widget;

import android.content.Intent;
import android.view.View;

import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.db.Match;
import com.umeng.analytics.MobclickAgent;

class LiveClickListener implements View.OnClickListener {
	final ScoreListAdapter adapter;
	final Match match;

	LiveClickListener(ScoreListAdapter adapter, Match match) {
		this.adapter = adapter;
		this.match = match;
	}

	@Override
	public void onClick(View view) {
		// 友盟统计
		MobclickAgent.onEvent(adapter.context, "event_scorelive_anim",
				"比分直播");
		Intent intent = CustomWebActivity.createIntent(adapter.context,
				match.liveUrl, "比赛直播");
		adapter.context.startActivity(intent);
	}
}
