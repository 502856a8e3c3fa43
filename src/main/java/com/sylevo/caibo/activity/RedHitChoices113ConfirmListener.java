/*
 * Confirm handler for the dlt red hit-count dialog that copies selected into confirmed for every
 * entry, shows the selected label in redHitNum and closes dltRedHitDialog.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * 确定大乐透红球命中个数并显示选定值
 */
class RedHitChoices113ConfirmListener implements View.OnClickListener {
	final BounsCalActivity activity;

	RedHitChoices113ConfirmListener(BounsCalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// When nothing is selected the shown text stays unchanged; if several entries are
		// selected, the last selected label ends up shown.
		for (int i = 0; i < activity.dltRedHitList.size(); i++) {
			if (activity.dltRedHitList.get(i).selected) {
				activity.dltRedHitList.get(i).confirmed = true;
				activity.redHitNum.setText(activity.dltRedHitList
						.get(i).getLabel().toString());
			} else {
				activity.dltRedHitList.get(i).confirmed = false;
			}
		}
		activity.dltRedHitDialog.dismiss();
	}
}
