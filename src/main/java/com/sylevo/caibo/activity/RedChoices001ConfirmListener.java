/*
 * Confirm handler for the ssq red bet-count dialog that copies selected into confirmed for every
 * entry, shows the selected label in redBetNum and then dismisses ssqRedBetDialog.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * 确定双色球红球投注个数并显示选定值
 */
class RedChoices001ConfirmListener implements View.OnClickListener {
	final BounsCalActivity activity;

	RedChoices001ConfirmListener(BounsCalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// With no selection redBetNum keeps its previous text; with several selected entries the
		// last one wins.
		for (int i = 0; i < activity.ssqRedBetList.size(); i++) {
			if (activity.ssqRedBetList.get(i).selected) {
				activity.ssqRedBetList.get(i).confirmed = true;
				activity.redBetNum.setText(activity.ssqRedBetList.get(i)
						.getLabel().toString());
			} else {
				activity.ssqRedBetList.get(i).confirmed = false;
			}
		}
		activity.ssqRedBetDialog.dismiss();
	}
}
