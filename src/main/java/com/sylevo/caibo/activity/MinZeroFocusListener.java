/*
 * When the field loses focus, blank text becomes "0" and any value of zero or less is written back
 * as "0". Non-numeric or out-of-int-range text throws NumberFormatException from Integer.parseInt.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.EditText;

class MinZeroFocusListener implements View.OnFocusChangeListener {
	final BuyTogetherDetailActivity activity;
	
	MinZeroFocusListener(final BuyTogetherDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			EditText et = (EditText) v;
			String input = et.getText().toString();
			et.setSelection(input.length());
			
			if (input.trim().equals("")) {
				input = "0";
			}
			
			int cur = Integer.parseInt(input);
			
			if (cur <= 0) {
				input = String.valueOf(0);
			}
			
			et.setText(input);
		}
	}
}
