/*
 * Keeps the guarantee field within 0 to activity.maxGuarantee while the user types. In-range
 * values are stored in guaranteeAmount and refresh the pay and balance display.
 */
package com.sylevo.caibo.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ProportionTextWatcher implements TextWatcher {
	final BuyTogetherDetailActivity activity;
	
	ProportionTextWatcher(final BuyTogetherDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	/**
	 * Empty text counts as 0. Values above maxGuarantee or below 0 are rewritten through
	 * setGuaranteeText. Only in-range values are stored and trigger an amount recalculation.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		String string = s.toString();
		string = string.equals("") ? "0" : string;

		int value;
		try {
			// Non-numeric text, or a number too large for an int, lands in the catch. A leading
			// "-" becomes MIN_VALUE and is reset to 0; anything else becomes MAX_VALUE and is
			// clamped. Example: "99999999999" with maxGuarantee 50 gives 50.
			value = Integer.parseInt("" + string);
		} catch (NumberFormatException e) {
			value = string.startsWith("-") ? Integer.MIN_VALUE : Integer.MAX_VALUE;
		}

		// Out-of-range values leave guaranteeAmount unchanged in this call; only the field text is
		// rewritten.
		if (value > activity.maxGuarantee) {
			int share_left = activity.maxGuarantee;
			
			activity.setGuaranteeText(share_left);
		} else if (value < 0) {
			int share_left = 0;
			activity.setGuaranteeText(share_left);
		} else {
			activity.guaranteeAmount = value;
			activity.showPayAndBalance(activity.getTotalAmount(), activity.balance);
		}

	}
}
