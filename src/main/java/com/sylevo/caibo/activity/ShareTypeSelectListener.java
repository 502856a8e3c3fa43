/*
 * Records the default post target: the share_sina id sets "1" and share_qq_weibo sets "2". When
 * param[0], which must be present, does not parse as true, the type is reset to "0".
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibowin.R;
import com.zentarex.common.callback.ActionCallback;

/**
 * 选择分享类型按钮的回调
 */
class ShareTypeSelectListener implements ActionCallback {

	final SendblogActivity activity;

	ShareTypeSelectListener(SendblogActivity activity) {

		this.activity = activity;

	}

	@Override
	public void onAction(int index, Object... param) {

		if (index == R.id.share_sina) {

			activity.setDefaultblogType("1");

		} else if (index == R.id.share_qq_weibo) {

			activity.setDefaultblogType("2");

		}

		if (!Boolean.parseBoolean(param[0].toString())) {

			activity.setDefaultblogType("0");

		}

	}

}
