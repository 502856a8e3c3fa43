/*
 * Opens the explanation dialog, passing the activity's application context; this click sends
 * nothing by itself.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class RechargeHuiKuanSubmitListener implements View.OnClickListener {

	final Rechange_HuiKuan activity;

	RechargeHuiKuanSubmitListener(Rechange_HuiKuan activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.showExplainDialog(activity.appContext);
	}
	
}
