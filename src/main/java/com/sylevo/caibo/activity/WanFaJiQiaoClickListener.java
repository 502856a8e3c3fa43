/*
 * Click listener on HelpActivity that opens WanFaJiQiaoNewActivity for the activity's lotteryType
 * and sets the result to RESULT_OK. It sends a MobclickAgent event carrying lotteryName only when
 * that name is not empty.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.zentarex.common.util.StringUtils;

class WanFaJiQiaoClickListener implements View.OnClickListener {
	final HelpActivity activity;

	WanFaJiQiaoClickListener(HelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		Intent tw = WanFaJiQiaoNewActivity.createIntent(activity, activity.lotteryType);
		activity.startActivity(tw);
		// setResult does not finish the activity; the result reaches the caller only when the
		// activity finishes.
		activity.setResult(Activity.RESULT_OK);

		// 友盟事件 玩法说明
		if (!StringUtils.isEmpty(activity.lotteryName)) {
			MobclickAgent.onEvent(activity.appContext, "event_goucai_wanfashuoming_touzhujiqiao_caizhong", activity.lotteryName);
		}
	}
}
