/*
 * Click handler on the game screen that logs an analytics event and then opens the PKGameRule
 * screen through the activity's appContext.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

class PKGameRuleClickListener implements View.OnClickListener
{
	final PKGameActivity activity;

	PKGameRuleClickListener(PKGameActivity pkGameActivity) {
		super();
		activity = pkGameActivity;
	}

	public void onClick(View view) {
		MobclickAgent.onEvent(activity.appContext, "event_jingcaiyouxi_guizeshuoming");
		Intent intent = new Intent();
		intent.setClass(activity.appContext, PKGameRule.class);
		activity.startActivity(intent);
	}
}
