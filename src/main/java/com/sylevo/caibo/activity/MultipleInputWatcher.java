package com.sylevo.caibo.activity;

import android.text.Editable;
import android.text.TextWatcher;

class MultipleInputWatcher implements TextWatcher {
	final BuyTogetherDetailActivity activity;
	
	MultipleInputWatcher(final BuyTogetherDetailActivity activity) {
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
	 * Keeps the commission between 0 and 10 by rewriting the field text, which fires this watcher
	 * again. Only in-range text is stored in activity.commissionOffset. Empty text stores 0.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (!s.toString().equals("")) {
			int input = Integer.parseInt(s.toString());
			if (input > 10) {
				activity.commissionEdit.setText("10");
			} else if (input < 0) {
				activity.commissionEdit.setText("0");
			} else {
				activity.commissionOffset = Byte.parseByte(activity.commissionEdit.getText().toString());
			}
		} else {
			activity.commissionOffset = 0;
		}
	}
}
