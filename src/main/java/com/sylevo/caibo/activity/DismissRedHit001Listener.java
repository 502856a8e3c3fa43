/*
 * Click handler that only dismisses ssqRedHitDialog, leaving selected and confirmed flags
 * unchanged.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * 关闭双色球红球命中个数对话框
 */
class DismissRedHit001Listener implements View.OnClickListener {
	final BounsCalActivity activity;

	DismissRedHit001Listener(BounsCalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.ssqRedHitDialog.dismiss();
	}
}
