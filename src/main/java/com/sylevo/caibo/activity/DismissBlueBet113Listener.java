/*
 * Click handler that only dismisses dltBlueBetDialog, so pending selected flags are left
 * unconfirmed.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * 关闭大乐透蓝球投注个数对话框
 */
class DismissBlueBet113Listener implements View.OnClickListener {
	final BounsCalActivity activity;

	DismissBlueBet113Listener(BounsCalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.dltBlueBetDialog.dismiss();
	}
}
