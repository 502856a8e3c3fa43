/*
 * Caps the number in the activity's shouYiLvEdit at activity.profitPercent while the text is being
 * edited.
 */
package com.sylevo.caibo.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ZhuiHaoBeiTouAmountWatcher implements TextWatcher {
	final ZhuiHaoBeiTouActivity activity;

	ZhuiHaoBeiTouAmountWatcher(ZhuiHaoBeiTouActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String shouyilv = s.toString();
		if (shouyilv.equals("") || shouyilv.equals("."))
			shouyilv = "0";
		// Empty text or a lone "." counts as 0. For example, typing 75 with a cap of 50 replaces
		// the text with the cap's string form. That setText runs this watcher again, which stops
		// because the capped value is no longer above the cap.
		double persent = Double.parseDouble(shouyilv);
		if (persent > activity.profitPercent) {
			shouyilv = activity.profitPercent + "";
			activity.shouYiLvEdit.setText(shouyilv);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
