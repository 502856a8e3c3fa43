/*
 * Confirm handler for the dlt blue bet-count dialog that copies each entry's selected flag into
 * confirmed, shows the selected label in blueBetNum and then dismisses dltBlueBetDialog.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * 确定大乐透蓝球投注个数并显示选定值
 */
class BlueChoices113ConfirmListener implements View.OnClickListener {
	final BounsCalActivity activity;

	BlueChoices113ConfirmListener(BounsCalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// When nothing is selected the displayed text stays unchanged; with several selected, the
		// last selected label is shown.
		for (int i = 0; i < activity.dltBlueBetList.size(); i++) {
			if (activity.dltBlueBetList.get(i).selected) {
				activity.dltBlueBetList.get(i).confirmed = true;
				activity.blueBetNum.setText(activity.dltBlueBetList.get(i)
						.getLabel().toString());
			} else {
				activity.dltBlueBetList.get(i).confirmed = false;
			}
		}
		activity.dltBlueBetDialog.dismiss();
	}
}
