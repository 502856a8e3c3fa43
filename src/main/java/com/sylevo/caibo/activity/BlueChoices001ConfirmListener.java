/*
 * Confirm handler for the ssq blue bet-count dialog that copies each entry's selected flag into
 * confirmed, writes the selected label into blueBetNum and closes ssqBlueBetDialog.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * 确定双色球蓝球投注个数并显示选定值
 */
class BlueChoices001ConfirmListener implements View.OnClickListener {
	final BounsCalActivity activity;

	BlueChoices001ConfirmListener(BounsCalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// If no entry is selected, blueBetNum keeps its old text; if several are, the last one
		// wins.
		for (int i = 0; i < activity.ssqBlueBetList.size(); i++) {
			if (activity.ssqBlueBetList.get(i).selected) {
				activity.ssqBlueBetList.get(i).confirmed = true;
				activity.blueBetNum.setText(activity.ssqBlueBetList.get(i)
						.getLabel().toString());
			} else {
				activity.ssqBlueBetList.get(i).confirmed = false;
			}
		}
		activity.ssqBlueBetDialog.dismiss();
	}
}
