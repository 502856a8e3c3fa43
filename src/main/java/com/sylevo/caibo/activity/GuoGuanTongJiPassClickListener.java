/*
 * Tapping a name sends an account request for that user's username, with the reply going to the
 * activity's handler, and records the username and nickname on the activity. Tapping a name equal
 * to the current account's nickname does nothing.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.betting.model.PassStatItem;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.service.RequestSender;

class GuoGuanTongJiPassClickListener implements View.OnClickListener {
	final GuoGuanTongJiPassAdapter adapter;
	final PassStatItem item;

	GuoGuanTongJiPassClickListener(GuoGuanTongJiPassAdapter adapter, PassStatItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (!item.nickName.equals(CaiboApp.getInstance().getCurrentAccount().nickName)) {
			RequestSender.getInstance().sendTextAccountC(item.userName, adapter.activity.getHandler());
			adapter.activity.selectedUserName = item.userName;
			adapter.activity.selectedNickName = item.nickName;
		}

	}

}
