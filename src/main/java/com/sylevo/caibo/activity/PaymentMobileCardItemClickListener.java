/*
 * Makes the tapped amount the only checked item. clearChecked runs first, then the tapped item is
 * checked and the adapter redraws. Checked marks a pending choice, which the select-confirm
 * listener turns into selected.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

class PaymentMobileCardItemClickListener implements AdapterView.OnItemClickListener {

	final PaymentByMoblieCardActivity activity;

	PaymentMobileCardItemClickListener(PaymentByMoblieCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.clearChecked();
		activity.amountItems.get(position).checked = true;
		activity.amountAdapter.notifyDataSetChanged();
	}
	
}
