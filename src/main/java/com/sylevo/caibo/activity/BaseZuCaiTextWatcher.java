/*
 * Rewrites the multiplier field as the user types: "0" becomes 1 and values above getMaxMultiplier
 * are capped. It then stores unitMultiplier and refreshes the bet data and the expected bonus.
 */
package com.sylevo.caibo.activity;

import android.text.Editable;
import android.text.TextWatcher;

class BaseZuCaiTextWatcher implements TextWatcher {
	final BaseZuCaiActivity activity;

	BaseZuCaiTextWatcher(BaseZuCaiActivity baseZuCaiActivity) {
		activity = baseZuCaiActivity;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (!s.toString().equals("")) {
			if (s.toString().equals("0"))
				activity.multiplierText.setText("1");
			// With a maximum of 50, typing 80 rewrites the field to "50", and unitMultiplier is
			// then parsed from the field, not from s.
			if (Integer.parseInt(s.toString()) > activity.getMaxMultiplier()) {
				activity.multiplierText.setText(""
						+ (int) activity.getMaxMultiplier());
			}
			activity.unitMultiplier = Short
					.parseShort(activity.multiplierText.getText().toString());
		} else {
			// An empty field counts as multiplier 1.
			activity.unitMultiplier = 1;
		}
		activity.loadBetData();
		// Both values are scaled, so a bonus of 3.5 and an amount of 2 at multiplier 4 show 14 and
		// 8.
		activity.showExpectedBonus(activity.bonusValue * activity.unitMultiplier, activity.totalAmount * activity.unitMultiplier);
	}
}
