/*
 * Dialog callback for PKBetConfirmActivity: action 0 starts the ShuoMing_Jifen screen built from
 * the activity's helpInfo; every action returns true.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;

import com.zentarex.control.DialogCallback;

class ScoreHelpCallback implements DialogCallback
{
	final PKBetConfirmActivity activity;

	ScoreHelpCallback(PKBetConfirmActivity activity)
	{
		this.activity = activity;
	}

	public boolean handleAction(int action, Object[] params)
	{
		if (action == 0)
		{
			Intent intent = ShuoMing_Jifen.createIntent(this.activity.appContext, this.activity.helpInfo);
			this.activity.startActivity(intent);
		}
		return true;
	}
}
