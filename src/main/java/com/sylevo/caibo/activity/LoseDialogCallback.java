package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

/**
 * Too few points: the second button ("赚取积分") opens the points explanation.
 */
class LoseDialogCallback implements DialogCallback {

	final MyJifenExchange activity;

	LoseDialogCallback(MyJifenExchange activity) {
		this.activity = activity;
	}

	public boolean handleAction(int action, Object... args) {
		if (action == -1) {
			activity.startActivity(ShuoMing_Jifen.createIntent(activity, ""));
		}
		return true;
	}
}
