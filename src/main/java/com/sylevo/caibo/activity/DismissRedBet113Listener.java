/*
 * Click handler that only dismisses dltRedBetDialog, leaving selected and confirmed flags
 * unchanged.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * 关闭大乐透红球投注个数对话框
 */
class DismissRedBet113Listener implements View.OnClickListener {
	final BounsCalActivity activity;

	DismissRedBet113Listener(BounsCalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.dltRedBetDialog.dismiss();
	}
}
