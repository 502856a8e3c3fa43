/*
 * Confirm handler for the ssq red hit-count dialog that marks the selected entry as confirmed,
 * shows its label in redHitNum and closes ssqRedHitDialog.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * 确定双色球红球命中个数并显示选定值
 */
class RedHitChoices001ConfirmListener implements View.OnClickListener {
	final BounsCalActivity activity;

	RedHitChoices001ConfirmListener(BounsCalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Every other entry loses confirmed; without a selection, redHitNum is left unchanged, and
		// with several the last one wins.
		for (int i = 0; i < activity.ssqRedHitList.size(); i++) {
			if (activity.ssqRedHitList.get(i).selected) {
				activity.ssqRedHitList.get(i).confirmed = true;
				activity.redHitNum.setText(activity.ssqRedHitList
						.get(i).getLabel().toString());
			} else {
				activity.ssqRedHitList.get(i).confirmed = false;
			}
		}
		activity.ssqRedHitDialog.dismiss();
	}
}
