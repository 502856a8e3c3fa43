/*
 * Click handler that only dismisses dltRedHitDialog, leaving selected and confirmed flags
 * unchanged.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * 关闭大乐透红球命中个数对话框
 */
class DismissRedHit113Listener implements View.OnClickListener {
	final BounsCalActivity activity;

	DismissRedHit113Listener(BounsCalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.dltRedHitDialog.dismiss();
	}
}
