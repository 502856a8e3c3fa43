/*
 * Click listener on HelptWebviewActivity that opens WanFaJiQiaoNewActivity for its lotteryType and
 * sets the activity's result to RESULT_OK. It sends a MobclickAgent event carrying lotteryName
 * only when that name is not empty.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.zentarex.common.util.StringUtils;

class WebWanFaClickListener implements View.OnClickListener {
	final HelptWebviewActivity activity;
	WebWanFaClickListener(HelptWebviewActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {

		Intent tw = WanFaJiQiaoNewActivity.createIntent(activity, activity.lotteryType);
		activity.startActivity(tw);
		// The result is set after starting the new screen; it reaches the caller only once this
		// activity finishes.
		activity.setResult(Activity.RESULT_OK);

		// 友盟事件 玩法说明
		if (!StringUtils.isEmpty(activity.lotteryName)) {
			MobclickAgent.onEvent(activity.appContext, "event_goucai_wanfashuoming_touzhujiqiao_caizhong", activity.lotteryName);
		}
	}
}
