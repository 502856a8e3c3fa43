/*
 * Commits the checked bank: selected flags in bankItems copy the checked flags, and the checked
 * name goes into bankTv and into bankName, which UnionPaySubmitListener joins into bankInfo.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class UnionPayCheckConfirmListener implements View.OnClickListener {
	UnionPayCheckConfirmListener(Recharge_UnionPayActivity ac) {
		activity = ac;
	}

	final Recharge_UnionPayActivity activity;

	@Override
	public void onClick(View v) {
		for (int i = 0; i < activity.bankItems.size(); i++) {
			if (activity.bankItems.get(i).checked) {
				activity.bankItems.get(i).selected = true;
				activity.bankName = activity.bankItems.get(i).getName().toString();
				activity.bankTv.setText(activity.bankName);
			} else {
				activity.bankItems.get(i).selected = false;
			}
		}
		activity.bankDialog.dismiss();
	}

}
