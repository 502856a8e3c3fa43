/*
 * Click handler that only dismisses ssqRedBetDialog, leaving selected and confirmed flags
 * unchanged.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * 关闭双色球红球投注个数对话框
 */
class DismissRedBet001Listener implements View.OnClickListener {
	final BounsCalActivity activity;

	DismissRedBet001Listener(BounsCalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.ssqRedBetDialog.dismiss();
	}
}
