/*
 * Click handler that only dismisses the activity's bonusResultDialog and changes no other state.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * 关闭奖金结果对话框
 */
class DismissBounsResultListener implements View.OnClickListener {
	final BounsCalActivity activity;

	DismissBounsResultListener(BounsCalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.bonusResultDialog.dismiss();
	}
}
