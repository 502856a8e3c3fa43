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
		// The selected item becomes chosen and all others are unchosen. If nothing is selected,
		// the shown count keeps its old value.
		for (int i = 0; i < activity.redChoices001.size(); i++) {
			if (activity.redChoices001.get(i).selected) {
				activity.redChoices001.get(i).chosen = true;
				activity.redTouzhuNum.setText(activity.redChoices001.get(i)
						.getLabel().toString());
			} else {
				activity.redChoices001.get(i).chosen = false;
			}
		}
		activity.redBetDialog001.dismiss();
	}
}
