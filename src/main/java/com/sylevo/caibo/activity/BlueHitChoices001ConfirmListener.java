/*
 * Confirm handler for the ssq blue hit-count dialog that turns the selected entry into the
 * confirmed one, shows its label in blueHitNum and closes ssqBlueHitDialog.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * 确定双色球蓝球命中个数并显示选定值
 */
class BlueHitChoices001ConfirmListener implements View.OnClickListener {
	final BounsCalActivity activity;

	BlueHitChoices001ConfirmListener(BounsCalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Each non-selected entry loses its confirmed flag; with no selection, blueHitNum keeps
		// its previous text.
		for (int i = 0; i < activity.ssqBlueHitList.size(); i++) {
			if (activity.ssqBlueHitList.get(i).selected) {
				activity.ssqBlueHitList.get(i).confirmed = true;
				activity.blueHitNum.setText(activity.ssqBlueHitList
						.get(i).getLabel().toString());
			} else {
				activity.ssqBlueHitList.get(i).confirmed = false;
			}
		}
		activity.ssqBlueHitDialog.dismiss();
	}
}
