/*
 * Writes the preset amount given at construction into the activity's multiple field; any text
 * watcher on that field then runs as it would for typed input.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ShuzicaiAmountPresetClickListener implements OnClickListener{
	final ShuzicaiConfirmActivity activity;
	final String amount;
	
	ShuzicaiAmountPresetClickListener(ShuzicaiConfirmActivity activity, String amount){
		this.activity=activity;
		this.amount=amount;
	}
	@Override
	public void onClick(View v) {
		activity.multipleEdit.setText(amount);
	}
}
