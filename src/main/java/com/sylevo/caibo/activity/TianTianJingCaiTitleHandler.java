/*
 * Runs on the looper it was created on. For what 1, it writes the issue string carried in obj into
 * the weibo button as the hashtag "#天天竞彩<issue>#"; other messages are ignored.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

class TianTianJingCaiTitleHandler extends Handler {
	final TianTianJingCaiActivity activity;

	TianTianJingCaiTitleHandler(TianTianJingCaiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		if (message.what == 1) {
			String obj = (String) message.obj;
			activity.weiboButton.setText("#天天竞彩" + obj + "#");

		}
	}

}
