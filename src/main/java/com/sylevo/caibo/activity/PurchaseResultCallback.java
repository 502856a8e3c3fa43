/*
 * Handles the purchase result dialog. Two analytics events are logged for every action. Action 0
 * opens a record screen and then finishes this activity. Action -1 may show the addiction warning.
 * True is returned in all cases.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;

import com.sylevo.cp365.ui.activity.SavedBetRecordInfoActivity;
import com.sylevo.caibo.model.BetRecord;
import com.zentarex.common.ClickEventUtil;
import com.zentarex.control.DialogCallback;

class PurchaseResultCallback implements DialogCallback {
	
	final JingcaiQRActivity activity;
	final BetRecord record;
	
	PurchaseResultCallback(JingcaiQRActivity activity, BetRecord record) {
		this.activity = activity;
		this.record = record;
	}

	@Override
	public boolean handleAction(int action, Object... params) {
		activity.doMobClick(ClickEventUtil.buildEvent((byte) 80, "201"));
		com.umeng.analytics.MobclickAgent.onEvent(activity.context, "event_goumai_chenggong", "竞彩足球");
		if (action == 0) {
			// pendingBet is set by SavePlanClickListener after saving a plan. It is cleared here
			// so that a later purchase goes to the ordinary record screen.
			if (activity.pendingBet) {
				activity.pendingBet = false;
				Intent i = SavedBetRecordInfoActivity.newIntent(
								activity.context, record.recordId,
								"", "", "", "", "", "", true);
				activity.startActivity(i);
			} else {
				Intent i = null;
				if (activity.isSingleBet()) {
					i = MyBetRecordInfoActivity.createIntent(activity.context,
							record.recordId, true, 1);
				} else {
					i = MyBetRecordInfoActivity.createIntent(activity.context,
							record.recordId, false, 1);
				}
				activity.startActivity(i);
			}
			// Runs after either intent, so the confirmation screen closes once the record screen
			// has been started.
			activity.finish();
		}

		if (action == -1) {
			String praisecount = AppSettings.getOptionalString(
					activity.context, "addictSwitch");
			// The null check comes first, so a missing setting simply skips the warning.
			if (praisecount != null && praisecount.equals("1")) {
				activity.showAddictWarning();
			}
		}
		return true;
	}
}
