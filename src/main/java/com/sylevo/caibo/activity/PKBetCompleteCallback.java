/*
 * Dialog callback for PKBetConfirmActivity. On action 0 it logs an analytics event and asks the
 * activity to perform action 51; every action returns true.
 */
package com.sylevo.caibo.activity;

import com.umeng.analytics.MobclickAgent;
import com.zentarex.control.DialogCallback;

class PKBetCompleteCallback implements DialogCallback
{
	final PKBetConfirmActivity activity;

	PKBetCompleteCallback(PKBetConfirmActivity activity)
	{
		this.activity = activity;
	}

	public boolean handleAction(int action, Object[] params)
	{
		if (action == 0)
		{
			MobclickAgent.onEvent(this.activity.appContext, "event_cccpksai_wanshanxinxibtn");
			this.activity.performAction((byte)51);
		}
		return true;
	}
}
