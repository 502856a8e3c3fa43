/*
 * Turns each amount item's checked flag into its selected flag, writes the checked amount into
 * amountEdit, then closes the dialog. With no checked item the field is left as it was. With
 * several, the last checked one wins.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class PaymentMobileCardSelectConfirmListener implements View.OnClickListener {

	final PaymentByMoblieCardActivity activity;

	PaymentMobileCardSelectConfirmListener(PaymentByMoblieCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		for(int index = 0; index < activity.amountItems.size(); index++) {
			if(activity.amountItems.get(index).checked)  {
				activity.amountItems.get(index).selected = true;
				activity.amountEdit.setText(activity.amountItems.get(index).getAmount().toString());
				
			} else {
				activity.amountItems.get(index).selected = false;
			}
		}
		activity.amountDialog.dismiss();
	}
	
}
