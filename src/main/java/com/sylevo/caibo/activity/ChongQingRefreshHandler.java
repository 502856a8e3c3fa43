/*
 * On any message, shows rollLayout and starts rolling from rollStart once rollData holds issues.
 * If rollData is null, or its issues are null or empty, the view is left unchanged.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ChongQingRefreshHandler extends Handler {

	final ChongQingShiShiCaiActivity activity;

	@Override
	public void handleMessage(Message msg) { // 消息处理
		super.handleMessage(msg);

		if (activity.rollData != null) {
			if ((activity.rollData.issues == null) || (activity.rollData.issues.size() == 0)) {
				return;
			}
			activity.rollLayout.setVisibility(View.VISIBLE);
			activity.rollTo(activity.rollStart);
		}
	}

	ChongQingRefreshHandler(ChongQingShiShiCaiActivity activity) {
		this.activity = activity;
	}
}
