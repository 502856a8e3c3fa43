/*
 * Keeps the multiple field between 1 and 10000 as the user types, stores the value in
 * activity.multiple and recomputes the total through updateTotal.
 */
package com.sylevo.caibo.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.sylevo.caibowin.R;

class ShuzicaiAmountWatcher implements TextWatcher{
	final ShuzicaiConfirmActivity activity;
	
	ShuzicaiAmountWatcher(ShuzicaiConfirmActivity activity){
		this.activity=activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.multipleEdit.setTextColor(activity.getResources().getColor(R.color.black));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		activity.multipleEdit.setTextColor(activity.getResources().getColor(R.color.black));
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if(!s.toString().equals("")){
			// A setText here re-enters this watcher with the corrected text, and multiple is then
			// parsed from the field's current text, so "20000" becomes 10000. The cap also keeps
			// the value within short range.
			if(s.toString().equals("0"))
				activity.multipleEdit.setText("1");
			if(Integer.parseInt(s.toString()) > 10000)activity.multipleEdit.setText("10000");
			//不能输入超过10000的数。
			activity.multiple=Short.parseShort(activity.multipleEdit.getText().toString());
		}else{
			activity.multiple = 1;//当输入内容为空的时候乘数为1.
		}
		
		activity.updateTotal();
		activity.multipleEdit.setTextColor(activity.getResources().getColor(R.color.red));
	}
	
}
