/*
 * Opens the expert-scheme screen for one match row. The row's scroll view is scrolled back first.
 * A logged-in user gets an intent carrying the match code, the match number and the account's
 * name, image and nickname. A logged-out user gets a login prompt toast.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.pridavio.expert.recommend.app.activity.CompetitionSchemeActivity;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.data.model.BallSelectionManager;

class ExpertSchemeClickListener implements View.OnClickListener {
	
	final JingcaiZuQiuNewAcitivity activity;
	final BallSelectionManager match;
	final ExtendedMatchViewHolder holder;
	
	ExpertSchemeClickListener(JingcaiZuQiuNewAcitivity activity, ExtendedMatchViewHolder holder, BallSelectionManager match) {
		this.activity = activity;
		this.holder = holder;
		this.match = match;
	}

	@Override
	public void onClick(View v) {
		holder.scrollView.scrollPrevious();
		if (activity.isLogin()) {// 判断是否登录
			// 点击后跳转到专家页面
			String zhanghao = activity.getUserName();
			// Image and nickname come from the app's current account, so this branch relies on
			// isLogin having just been true.
			String imgurl = CaiboApp.getInstance().getCurrentAccount().mid_image;
			String nickname = CaiboApp.getInstance().getCurrentAccount().nickName;
			Intent i = CompetitionSchemeActivity.createIntent(activity,
					match.matchCode, match.xuhao_shu, zhanghao, imgurl, nickname);
			activity.startActivity(i);
		} else {
			activity.showToast("请登录");
		}
		// Recorded on every tap, whether or not the user was logged in.
		com.umeng.analytics.MobclickAgent.onEvent(activity.context, "event_goucai_xidan_zhuanjia", "竞彩足球");
	}
}
