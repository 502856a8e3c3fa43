/*
 * A header click does one of two things. With no issue options yet, it sends a count request to
 * the activity's handler; once options exist, it shows the issue dialog instead.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibo.service.RequestSender;

/**
 * 刷新
 *
 */
class TianTianJingCaiRefreshListener implements android.view.View.OnClickListener {
	final TianTianJingCaiActivity activity;

	TianTianJingCaiRefreshListener(TianTianJingCaiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.options.size() == 0) {
			RequestSender.getInstance().sendCountRequest(activity.getHandler());
		} else {
			activity.showIssueDialog();
		}

	}

}
