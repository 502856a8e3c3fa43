/*
 * Handles clicks on an AddAndSubView's controls. Views tagged "+" or "-" step the shared value by
 * one, write it into the edit text and notify the listener. An empty field resets the value to 1.
 */
package com.sylevo.widget.mission;

import android.view.View;
import android.widget.Toast;

import com.sylevo.caibowin.R;

class AddAndSubViewClickListener implements View.OnClickListener {
	final AddAndSubView view;
	AddAndSubViewClickListener(AddAndSubView view){
		this.view = view;
	}
	public void onClick(View v) {
		String num = view.editText.getText().toString();
		if(num==null||num.equals("")){
			view.value = 1;
			view.editText.setText("1");
		}
		else if(v.getTag().equals("+")){
			if(view.value == 99){
				Toast.makeText(view.context, "最大倍投99倍", Toast.LENGTH_SHORT).show();
        return;
			}
			view.value ++;
			if(view.value<0){
        view.value--;
			}else{
        view.editText.setText(String.valueOf(view.value));
				if(view.valueListener!=null)
          view.valueListener.onValueChanged(view,view.value);
			}
		}else if(v.getTag().equals("-")){
      // Going below zero is undone, so 0 is the floor and nothing is written or reported. At 99,
      // "+" only shows a toast.
      view.value --;
			if(view.value<0){
        view.value++;
			}else{
        view.editText.setText(String.valueOf(view.value));
				if(view.valueListener!=null)
          view.valueListener.onValueChanged(view,view.value);
			}
		}
		// Clicks on the shuzicaiconfirm_ll_beitou row are passed on to the edit text.
		if(v.getId() == R.id.shuzicaiconfirm_ll_beitou){
			view.editText.performClick();
		}
	}
	
}
