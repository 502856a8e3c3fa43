/*
 * Closes the explanation dialog on click, the same action the dismiss listener performs.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class RechargeHuiKuanCloseListener implements View.OnClickListener {

	final Rechange_HuiKuan activity;

	RechargeHuiKuanCloseListener(Rechange_HuiKuan activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.explainDialog.dismiss();
	}
	
}
