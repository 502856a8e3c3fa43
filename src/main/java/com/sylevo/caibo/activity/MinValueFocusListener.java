package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.EditText;

class MinValueFocusListener implements View.OnFocusChangeListener {
	final BuyTogetherDetailActivity activity;
	
	MinValueFocusListener(final BuyTogetherDetailActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * On losing focus, blank text becomes 0, and any value below activity.minSubscribe is raised to
	 * it. Example: minSubscribe 5 and input 2 gives "5".
	 */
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
			
			if (cur < activity.minSubscribe) {
				input = String.valueOf(activity.minSubscribe);
			}
			
			et.setText(input);
		}
	}
}
