/*
 * Click handler that only dismisses ssqBlueHitDialog, so pending selected flags are left
 * unconfirmed.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * 关闭双色球蓝球命中个数对话框
 */
class DismissBlueHit001Listener implements View.OnClickListener {
	final BounsCalActivity activity;

	DismissBlueHit001Listener(BounsCalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.ssqBlueHitDialog.dismiss();
	}
}
