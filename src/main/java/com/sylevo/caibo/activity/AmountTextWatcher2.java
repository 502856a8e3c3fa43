package com.sylevo.caibo.activity;

import android.text.Editable;
import android.text.TextWatcher;

class AmountTextWatcher2 implements TextWatcher {
	final BuyTogetherDetailActivity activity;
	
	AmountTextWatcher2(final BuyTogetherDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable arg0) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	/**
	 * Empty text counts as minShares. Input above totalShares resets the field through setShares.
	 * Input below minShares changes nothing.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String string = s.toString();
		string = string.equals("") ? String.valueOf(activity.minShares) : string;

		int input = Integer.parseInt("" + string);
		if (input > activity.totalShares) {
			int tmp = activity.totalShares;
			activity.setShares(tmp);
		} else {

			// Example: total 100 and own 30 give left 70. A proportion of 80 is then lowered to 70
			// before the amount is refreshed.
			if (input >= activity.minShares) {
				activity.ownShares = input;
				activity.leftShares = activity.totalShares - activity.ownShares;

				// 自动向上减少所占份数
				String cur_proportion = activity.proportionEdit.getText().toString();
				cur_proportion = cur_proportion.equals("") ? "0"
						: cur_proportion;
				int tmp_proportion = Integer.parseInt(cur_proportion);

				if (tmp_proportion > activity.leftShares) {
					activity.setProportion(activity.leftShares);
				}

				activity.setShareLeft(activity.leftShares);

				activity.updateInvestAmount(activity.getTotalMoney(), activity.totalCopies);
			}

		}

	}
}
