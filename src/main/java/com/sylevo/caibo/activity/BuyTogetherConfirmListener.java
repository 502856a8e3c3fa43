/*
 * Dialog callback for confirming a group-buy launch. Action 0 records an analytics event tagged
 * with the lottery name, then submits the bet under the activity's current scheme number. Every
 * action returns true.
 */
package com.sylevo.caibo.activity;

import com.umeng.analytics.MobclickAgent;
import com.sylevo.betting.ChineseNumber;
import com.zentarex.control.DialogCallback;

class BuyTogetherConfirmListener implements DialogCallback {
	final BuyTogetherDetailActivity activity;
	
	BuyTogetherConfirmListener(final BuyTogetherDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean handleAction(int actionId, Object... args) {
		
		//发起合买，确定
		//友盟统计
		if (actionId == 0) {
			MobclickAgent.onEvent(activity.appContext, "event_goucai_hemai_faqiqueding_caizhong",
					ChineseNumber.getLotteryName(activity.lotteryType));
			activity.submitBet(activity.currentSchemeNo());
		} 
		
		return true;
	}
}
