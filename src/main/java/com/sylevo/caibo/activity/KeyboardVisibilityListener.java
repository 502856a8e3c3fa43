/*
 * Turns scroll changes into handler messages. A shrinking top offset sends 21, and anything else,
 * including no change, sends 20; ToolbarVisibilityHandler hides the toolbar on 21 and shows it on
 * 20.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.zentarex.widget.ScrollChangeListener;

/**
 * 用于控制页面充满时的键盘弹收处理.
 */

class KeyboardVisibilityListener implements ScrollChangeListener {

	final SendblogActivity activity;

	KeyboardVisibilityListener(SendblogActivity activity) {

		this.activity = activity;

	}

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {

		final int msgType;

		if (t < oldt) {

			msgType = 21;

		} else {

			msgType = 20;

		}

		final Message msg = new Message();

		msg.what = msgType;

		activity.uiHandler.sendMessage(msg);

	}

}
