package com.sylevo.caibo.activity;

import com.sylevo.caibowin.R;
import com.zentarex.common.callback.ActionCallback;

class HuntouShengFuCallback implements ActionCallback {
	
	
	
	final HuntouOptionListener parent;

	HuntouShengFuCallback(HuntouOptionListener parent) {
		this.parent = parent;
	}

	@Override
	public void onAction(int action, Object... args) {
		
		// The limit applies when any of the four bets is non-empty. Then the shengfu and huntou
		// bets and the checked flag are cleared, and both shengfu buttons in getOptions(18) unselected.
		if ((parent.selection.getShengfuBet().length()>0 || parent.selection.getRangBet().length()>0 || parent.selection.getBigSmallBet().length()>0 || parent.selection.getResetBet().length()>0) && !parent.adapter.backchk(parent.selection.getBetCode())) {
			parent.adapter.activity.showToast("最多只能选择" + JingcaiBasketBallActivity.maxHuntouCount + "场比赛");
			parent.selection.setShengfuBet("");
			parent.selection.setHuntouBet("");
			parent.selection.setChecked(false);
			parent.selection.getOptions(18).get(parent.adapter.activity.getIndexById(R.id.jc_basket_huntou_btn_sheng)).setSelected(false);
			parent.selection.getOptions(18).get(parent.adapter.activity.getIndexById(R.id.jc_basket_huntou_btn_fu)).setSelected(false);
			
		} else {			
				
				parent.adapter.activity.updateSummary();
				parent.adapter.activity.refreshPosition(parent.position);
				
		}

		
	}

}
