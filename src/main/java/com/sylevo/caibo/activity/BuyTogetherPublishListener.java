package com.sylevo.caibo.activity;

import com.sylevo.core.data.BuyResult;
import com.zentarex.control.DialogCallback;

class BuyTogetherPublishListener implements DialogCallback {
	final BuyResult info;
	final BuyTogetherDetailActivity activity;
		
	BuyTogetherPublishListener(final BuyTogetherDetailActivity activity, final BuyResult info) {
		this.activity = activity;
		this.info = info;
	}
	
	/**
	 * Action 0 buys the scheme again on the next issue the reply named. Every action returns true.
	 */
	@Override
	public boolean handleAction(int actionId, Object... args) {
	
		if (actionId == 0) {
			//购买刚才的彩票
			activity.issue = this.info.nextIssue;
			activity.submitBet(activity.nextSchemeNo());
		} 

		return true;
	}
}
