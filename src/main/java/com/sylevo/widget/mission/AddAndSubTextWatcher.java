/*
 * Reacts to edits in an AddAndSubView's count field and copies the number into the view's value,
 * then notifies its value listener. Only afterTextChanged does any work. Numbers outside 0..99
 * only raise a toast and leave the value unchanged.
 */
package com.sylevo.widget.mission;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.Toast;

class AddAndSubTextWatcher implements TextWatcher {
	final AddAndSubView view;
	AddAndSubTextWatcher(AddAndSubView view){
		this.view = view;
		
	}
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}
	public void afterTextChanged(Editable s) {
		String num = s.toString();
		// The filter is set again on every change and caps the field at two characters.
		view.editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(2) });// 将输入字符限制在2个字符内
		if(num==null||num.equals(""))
		{
			// Empty text counts as 1, but 1 is not written back into the field.
			view.value = 1;
			if(view.valueListener!=null)
        view.valueListener.onValueChanged(view,view.value);
		}else{
			// Example: "07" parses to 7, which is in range, so value becomes 7 and the cursor
			// moves to the end.
			int num_beitou = Integer.parseInt(num); 
			if(num_beitou>99)
      {
        Toast.makeText(view.context, "最大倍投99", Toast.LENGTH_SHORT).show();
      }
			else if(num_beitou<0){
        Toast.makeText(view.context, "请输入一个大于0的数字", Toast.LENGTH_SHORT).show();
			}else
			{
        view.editText.setSelection(view.editText.getText().toString().length());
        view.value = num_beitou;
				if(view.valueListener!=null)
          view.valueListener.onValueChanged(view,view.value);
			}
		}
	}
}
