/*
 * Dialog callback for a successful bet or save. On dialog 0, if isSaving is set, it opens the
 * saved-plan detail. Otherwise it logs the purchase events (click type 80) and opens the bet
 * record detail. Both paths set RESULT_OK and finish. On dialog -1, it shows the anti-addiction
 * dialog only when the addictSwitch setting equals "1". It returns true for every id.
 */
package com.sylevo.caibo.activity;


import com.umeng.analytics.MobclickAgent;
import android.app.Activity;
import android.content.Intent;

import com.sylevo.core.bean.BetOrder;
import com.sylevo.cp365.ui.activity.SavedBetRecordInfoActivity;
import com.zentarex.common.ClickEventUtil;
import com.zentarex.control.DialogCallback;

class ShuzicaiBetSuccessCallback implements DialogCallback {
		ShuzicaiBetSuccessCallback(ShuzicaiConfirmActivity activity, BetOrder betOrder){
			this.activity = activity;
			this.betOrder = betOrder;
		}
		final ShuzicaiConfirmActivity activity;
		final BetOrder betOrder;
		@Override
		public boolean handleAction(int dialogId, Object... params) {
			if (dialogId == 0) {
				
				if (activity.isSaving) {//保存方案后，打开已保存方案详情
					
					// Resetting here means a later dialog 0 follows the purchase branch unless a
					// new save sets the flag again.
					activity.isSaving = false;//保存成功后，重置；
					Intent i = SavedBetRecordInfoActivity.newIntent(activity.appContext, 
							betOrder.orderId,"","","","","","",true);
					activity.startActivity(i);
					activity.setResult(Activity.RESULT_OK);
				} else {//点击提交按钮，投注成功，以下埋点type=80
					MobclickAgent.onEvent(activity.appContext, "event_goumai_chenggong", activity.getEventLabel(activity.lotteryId));
					activity.doMobClick(ClickEventUtil.buildEvent((byte) 80,activity.lotteryId));
					Intent i = MyBetRecordInfoActivity.createIntent(activity.appContext, betOrder.orderId,activity.chaseFlag,activity.recordExtra, 1);
					activity.startActivity(i);
					activity.setResult(Activity.RESULT_OK);
				}
				//关闭当前页面
				activity.finish();
			}
			if(dialogId == -1){
				String switchStr = AppSettings.getOptionalString(activity.appContext, "addictSwitch");
				if(switchStr != null && switchStr.equals("1")){
					activity.showAntiAddictionDialog();
				}
			}
			return true;
		}
		
	}
