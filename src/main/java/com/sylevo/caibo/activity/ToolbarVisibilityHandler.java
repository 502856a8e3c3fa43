/*
 * Shows or hides the toolbar from scroll messages. Code 20 shows it only when toolbarVisible
 * allows, 21 always hides it, and every message then reaches Handler's default handling.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 输入法收起/弹出相关消息处理.
 */
class ToolbarVisibilityHandler extends Handler {

	final SendblogActivity activity;

	ToolbarVisibilityHandler(SendblogActivity activity) {

		this.activity = activity;

	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {

			case 20:

				if (activity.toolbarVisible) {

					activity.toolbarLayout.setVisibility(View.VISIBLE);

				}

				break;

			case 21:

				activity.toolbarLayout.setVisibility(View.GONE);

				break;

		}

		super.handleMessage(msg);

	}

}
