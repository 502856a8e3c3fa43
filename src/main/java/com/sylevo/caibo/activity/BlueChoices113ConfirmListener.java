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
		// The selected item becomes chosen and all others are unchosen. If nothing is selected,
		// the shown count keeps its old value.
		for (int i = 0; i < activity.blueChoices113.size(); i++) {
			if (activity.blueChoices113.get(i).selected) {
				activity.blueChoices113.get(i).chosen = true;
				activity.blueTouzhuNum.setText(activity.blueChoices113.get(i)
						.getLabel().toString());
			} else {
				activity.blueChoices113.get(i).chosen = false;
			}
		}
		activity.blueBetDialog113.dismiss();
	}
}
