/*
 * Watches the subscribe amount field of BuyTogetherDetailActivity and keeps the related values in
 * step on every change. A valid amount becomes subscribeCount and sets maxGuarantee to what
 * remains of totalAmount. It then lowers the guarantee field if it is now too high and refreshes
 * the guarantee tip and the pay and balance display.
 */
package com.sylevo.caibo.activity;

import android.text.Editable;
import android.text.TextWatcher;

class BuyTogetherSubscribeWatcher implements TextWatcher {
	final BuyTogetherDetailActivity activity;
	
	BuyTogetherSubscribeWatcher(final BuyTogetherDetailActivity activity) {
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
	 * Empty text counts as minSubscribe. Input above totalAmount resets the field through setSubscribeText.
	 * Input below minSubscribe changes nothing.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String string = s.toString();
		string = string.equals("") ? String.valueOf(activity.minSubscribe) : string;

		int input;
		try {
			input = Integer.parseInt("" + string);
		} catch (NumberFormatException e) {
			// Text that is not a number, or that overflows int, is sorted by sign. A leading "-"
			// gives MIN_VALUE, which is ignored as below the minimum. Anything else gives
			// MAX_VALUE, which resets the field to totalAmount; for example, "99999999999" is
			// reset this way.
			input = string.startsWith("-") ? Integer.MIN_VALUE : Integer.MAX_VALUE;
		}
		if (input > activity.totalAmount) {
			activity.setSubscribeText(activity.totalAmount);
		} else {

			if (input >= activity.minSubscribe) {
				activity.subscribeCount = input;
				// For example, a total of 100 with 30 subscribed leaves a maximum guarantee of 70.
				activity.maxGuarantee = activity.totalAmount - activity.subscribeCount;

				// 自动向上减少所占份数
				String cur_proportion = activity.guaranteeEdit.getText().toString();
				cur_proportion = cur_proportion.equals("") ? "0"
						: cur_proportion;
				int tmp_proportion = Integer.parseInt(cur_proportion);

				// A guarantee above the new maximum is cut down to it, so subscription plus
				// guarantee never exceeds the total.
				if (tmp_proportion > activity.maxGuarantee) {
					activity.setGuaranteeText(activity.maxGuarantee);
				}

				activity.updateGuaranteeTip(activity.maxGuarantee);

				activity.showPayAndBalance(activity.getTotalAmount(), activity.balance);
			}

		}

	}
}
