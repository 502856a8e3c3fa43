/*
 * Records the tapped brand by setting brandLoaded and copying the name at that position into
 * lastUserName, which the confirm listener reads later. The dialog stays open.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

class PaymentDiyicaiCardItemClickListener implements AdapterView.OnItemClickListener {

	final PaymentByDiyicaiCardActivity activity;

	PaymentDiyicaiCardItemClickListener(PaymentByDiyicaiCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.brandLoaded = true;
		activity.lastUserName = activity.brands.get(position).getName();
	}
	
}
