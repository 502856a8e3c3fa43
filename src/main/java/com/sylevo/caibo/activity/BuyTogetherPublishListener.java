package com.sylevo.caibo.activity;

import com.sylevo.model.scheme.SchemeDetail;
import com.zentarex.control.DialogCallback;

class BuyTogetherPublishListener implements DialogCallback {
	final SchemeDetail info;
	final BuyTogetherDetailActivity activity;
		
	BuyTogetherPublishListener(final BuyTogetherDetailActivity activity, final SchemeDetail info) {
		this.activity = activity;
		this.info = info;
	}
	
	/**
	 * Action 0 buys the shown scheme again. betContent is copied onto the activity before the
	 * buy-again request is built. Every action returns true.
	 */
	@Override
	public boolean handleAction(int actionId, Object... args) {
	
		if (actionId == 0) {
			//购买刚才的彩票
			activity.betContent = this.info.betContent;
			activity.submitRequest(activity.buildBuyAgainRequest());
		} 

		return true;
	}
}
