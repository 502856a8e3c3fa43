/*
 * Dialog callback where action 0 submits the bet again under the activity's next scheme number;
 * every action returns true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class BuyTogetherRefreshListener implements DialogCallback {
	final BuyTogetherDetailActivity activity;
	
	BuyTogetherRefreshListener(final BuyTogetherDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean handleAction(int actionId, Object... args) {
		if (actionId == 0) {
			activity.submitBet(activity.nextSchemeNo());
		} 

		return true;
	}
}
