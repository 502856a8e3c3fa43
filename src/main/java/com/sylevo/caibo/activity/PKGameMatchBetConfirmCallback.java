/*
 * Dialog callback that, on action 0, logs an analytics event and submits the bet text it was built
 * with to the match screen; it returns true for every action.
 */
package com.sylevo.caibo.activity;

import com.umeng.analytics.MobclickAgent;
import com.zentarex.control.DialogCallback;

class PKGameMatchBetConfirmCallback implements DialogCallback
{
	final String betText;

	final PKGameMatch match;

	PKGameMatchBetConfirmCallback(PKGameMatch pkGameMatch, String s) {
		super();
		match = pkGameMatch;
		betText = s;
	}

	public boolean handleAction(int i, Object... aobj) {
		if (i == 0) {
			MobclickAgent.onEvent(match.appContext, "event_jingcaiyouxi_touzhuqueding");
			match.submitBet(betText);
		}
		return true;
		
	}
}
