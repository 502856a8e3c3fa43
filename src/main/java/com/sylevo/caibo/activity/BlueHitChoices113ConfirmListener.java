/*
 * Confirm handler for the dlt blue hit-count dialog that copies selected into confirmed for every
 * entry, shows the selected label in blueHitNum and closes dltBlueHitDialog.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * 确定大乐透蓝球命中个数并显示选定值
 */
class BlueHitChoices113ConfirmListener implements View.OnClickListener {
	final BounsCalActivity activity;

	BlueHitChoices113ConfirmListener(BounsCalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// With no selected entry the label stays as it was; with several, the last selected label
		// is what remains shown.
		for (int i = 0; i < activity.dltBlueHitList.size(); i++) {
			if (activity.dltBlueHitList.get(i).selected) {
				activity.dltBlueHitList.get(i).confirmed = true;
				activity.blueHitNum.setText(activity.dltBlueHitList
						.get(i).getLabel().toString());
			} else {
				activity.dltBlueHitList.get(i).confirmed = false;
			}
		}
		activity.dltBlueHitDialog.dismiss();
	}
}
