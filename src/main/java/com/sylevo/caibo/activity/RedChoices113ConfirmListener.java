/*
 * Confirm handler for the dlt red bet-count dialog that copies selected into confirmed for each
 * entry, writes the selected label into redBetNum and closes dltRedBetDialog.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * 确定大乐透红球投注个数并显示选定值
 */
class RedChoices113ConfirmListener implements View.OnClickListener {
	final BounsCalActivity activity;

	RedChoices113ConfirmListener(BounsCalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Unselected entries lose confirmed; if none is selected, redBetNum keeps its old text,
		// and if several are, the last is shown.
		for (int i = 0; i < activity.dltRedBetList.size(); i++) {
			if (activity.dltRedBetList.get(i).selected) {
				activity.dltRedBetList.get(i).confirmed = true;
				activity.redBetNum.setText(activity.dltRedBetList.get(i).getLabel()
						.toString());
			} else {
				activity.dltRedBetList.get(i).confirmed = false;
			}
		}
		activity.dltRedBetDialog.dismiss();
	}
}
