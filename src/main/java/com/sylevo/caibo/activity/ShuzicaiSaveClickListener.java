/*
 * Save-plan button handler. A user who is not logged in is sent to login. With bets present,
 * saving is refused if chase periods are set or the total exceeds 100000. Otherwise it logs an
 * analytics event, builds the bet detail text and sends packet 1332 with the plan settings. It
 * then sets isSaving so the success dialog opens the saved plan.
 */
package com.sylevo.caibo.activity;


import com.umeng.analytics.MobclickAgent;
import android.content.Intent;
import android.view.View;

import com.sylevo.request.PacketFactory;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.zentarex.control.MessageDialog;

class ShuzicaiSaveClickListener implements View.OnClickListener{
		ShuzicaiSaveClickListener(ShuzicaiConfirmActivity activity){
			this.activity = activity;
		}
		final ShuzicaiConfirmActivity activity;
		@Override
		public void onClick(View view) {
			if (!activity.isLogin()) {
				Intent i = new Intent(activity, LoginActivity.class);
				activity.startActivity(i);
				return;
			}
			
			// With zero bets, the click does nothing.
			if (activity.getBetCount() > 0) {
			
				// Saving is refused once periods are chased.
				if (activity.chasePeriods > 0) {
					activity.showToast("设置追号后，不支持保存！");
					return;
				}
				// 100000 itself goes through; only a larger total is refused.
				if (activity.getTotalAmount() > 100000) {
					MessageDialog md = new MessageDialog(activity.appContext, 
							2,
							new ShuzicaiSaveDialogCallback(this),
							"保存失败",
							"方案金额不能超过10万");
					md.show();
				} else {
					MobclickAgent.onEvent(activity.appContext, "event_goucai_baocunfangan_baocun", activity.getEventLabel(activity.lotteryId));
					StringBuilder content = new StringBuilder();  
					activity.appendBetDetail(content);
					String contentStr = content.toString();
		            // The issue sent is issueNumber followed by issueSuffix. A true stopOnWin is
		            // sent as 0 and a false one as 1.
		            activity.requestSender.send(activity.getClassName(), PacketFactory.buildPacket1332(activity.getHandler(), activity.getClientInfo(),
		            		activity.lotteryId, activity.getPlayMode(), activity.issueNumber + activity.issueSuffix, contentStr,
		            		activity.getTotalAmount(), (byte) (activity.stopOnWin ? 0 : 1), activity.openType, activity.multiple,
		            		activity.chasePeriods, "0"));
		            
		            // Set after sending; ShuzicaiBetSuccessCallback reads it on dialog 0 to choose
		            // the saved-plan path.
		            activity.isSaving = true;//标记为保存操作
				}
			}
		}
	};
