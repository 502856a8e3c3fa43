/*
 * Dialog callback that, on action 0, logs an analytics event and opens the bet detail screen with
 * the stored selection and the match screen's game type. It returns true for every action.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;

import com.umeng.analytics.MobclickAgent;
import com.zentarex.control.DialogCallback;

class PKGameMatchBetDetailCallback implements DialogCallback
{
	final String selection;

	final PKGameMatch match;

	PKGameMatchBetDetailCallback(PKGameMatch pkGameMatch, String s) {
		super();
		match = pkGameMatch;
		selection = s;
	}

	public boolean handleAction(int i, Object... aobj) {
		if (i == 0) {
			MobclickAgent.onEvent(match.appContext, "event_jingcaiyouxi_touzhuwancheng_detail");
			Intent intent = PKBetDetailActivity.createIntent(match.appContext, selection, match.gameType);
			match.startActivity(intent);
		}
		return true;

	}
}
