/*
 * Callback given to the reset dialog by HuntouOptionListener (action 3). It applies the same
 * huntou limit check as the other dialog callbacks, and redraws the summary and the position when
 * the match is accepted.
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.callback.ActionCallback;

class HuntouResetCallback implements ActionCallback {
	
	
	
	final HuntouOptionListener parent;

	HuntouResetCallback(HuntouOptionListener parent) {
		this.parent = parent;
	}

	@Override
	public void onAction(int action, Object... args) {
		
		// On refusal only the reset and huntou bets and the checked flag are cleared; no option
		// buttons are changed.
		if ((parent.selection.getShengfuBet().length()>0 || parent.selection.getRangBet().length()>0 || parent.selection.getBigSmallBet().length()>0 || parent.selection.getResetBet().length()>0) && !parent.adapter.backchk(parent.selection.getBetCode())) {
			parent.adapter.activity.showToast("最多只能选择" + JingcaiBasketBallActivity.maxHuntouCount + "场比赛");
			parent.selection.setResetBet("");
			parent.selection.setChecked(false);;
			parent.selection.setHuntouBet("");
		} else {
									
				parent.adapter.activity.updateSummary();
				parent.adapter.activity.refreshPosition(parent.position);
				
		}

		
	}

}
