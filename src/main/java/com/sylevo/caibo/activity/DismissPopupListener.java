/*
 * Click handler that only closes the send page's popup dialog, the same effect as
 * ClosePopupListener.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * 关闭弹出窗口回调
 */
class DismissPopupListener implements View.OnClickListener {

	final SendblogActivity activity;

	DismissPopupListener(SendblogActivity activity) {

		this.activity = activity;

	}

	@Override
	public void onClick(View v) {

		activity.popupDialog.dismiss();

	}

}
