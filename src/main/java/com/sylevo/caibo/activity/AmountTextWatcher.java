/*
 * Watches a numeric input on the bonus optimize screen. Every text change flags the amount as
 * changed, refreshes the submit state, and shows a tip while the entered number is below twice the
 * activity's baseMultiple.
 */
package com.sylevo.caibo.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class AmountTextWatcher implements TextWatcher {
	final BonusOptimizeActivity activity;
	
	AmountTextWatcher(BonusOptimizeActivity a){
		activity=a;
	}
	
	public void afterTextChanged(Editable s) {
		
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String afterChangeString =s.toString();
		activity.amountChanged = true;
		activity.updateSubmitState(activity.amountChanged);
		// Empty text counts as 0. For example, with baseMultiple 5, entering 9 keeps the tip
		// visible and entering 10 hides it.
		int m_Count = Integer.parseInt(afterChangeString.equals("")?"0":afterChangeString);
		if (m_Count>=activity.baseMultiple*2){
			activity.multipleTipView.setVisibility(View.INVISIBLE);
		} else {
			activity.multipleTipView.setVisibility(View.VISIBLE);
		}
	}

	
};
