/*
 * Click handler that only dismisses ssqBlueBetDialog, so pending selected flags are left
 * unconfirmed.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * 关闭双色球蓝球投注个数对话框
 */
class DismissBlueBet001Listener implements View.OnClickListener {
	final BounsCalActivity activity;

	DismissBlueBet001Listener(BounsCalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.ssqBlueBetDialog.dismiss();
	}
}
