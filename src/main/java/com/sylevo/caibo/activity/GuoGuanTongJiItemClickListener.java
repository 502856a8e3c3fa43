/*
 * A row tap opens the bet record details for that row's plan. For lottery code "301", a row whose
 * nickname matches the current account always opens. Otherwise, a plan with `secretType` "4" shows
 * a toast saying hidden plans cannot be viewed.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sylevo.betting.model.PassStatItem;
import com.sylevo.caibo.CaiboApp;

class GuoGuanTongJiItemClickListener implements AdapterView.OnItemClickListener {
	
	final GuoGuanTongJiActivity activity;

	GuoGuanTongJiItemClickListener(GuoGuanTongJiActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PassStatItem item = (PassStatItem) activity.passAdapter.getItem(position);
		Intent intent;
		// The own-row exception matches by nickname and applies to this lottery code only. Under
		// other codes the user's own type "4" plan is refused as well.
		if (activity.lotteryCode.equals("301") && item.nickName.equals(CaiboApp.getInstance().getCurrentAccount().nickName)) {
			intent = MyBetRecordInfoActivity.createIntent(activity.appContext, item.projectId, 0);
			activity.startActivity(intent);
		} else if (item.secretType.equals("4")) {
			activity.showToast("隐身方案不能查看");
		} else {
			intent = MyBetRecordInfoActivity.createIntent(activity.appContext, item.projectId, 0);
			activity.startActivity(intent);
		}
	}
}
