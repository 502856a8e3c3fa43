/*
 * Click handler that opens the owning activity's service-call dialog, whatever view was clicked.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class AlipayClickListener implements View.OnClickListener{
	
	AlipayClickListener(AlipayActivity activity){
		this.activity = activity;
	}
	
	final AlipayActivity activity;

	@Override
	public void onClick(View v) {
		activity.showServiceCallDialog();
	}
	
}
