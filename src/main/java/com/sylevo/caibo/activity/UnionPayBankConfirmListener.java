/*
 * Commits the checked city: each cityItems entry's selected flag copies its checked flag, cityTv
 * shows the checked name, and cityDialog closes.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class UnionPayBankConfirmListener implements View.OnClickListener{
	UnionPayBankConfirmListener(Recharge_UnionPayActivity ac){
		activity = ac;
	}
	final Recharge_UnionPayActivity activity;
	@Override
	public void onClick(View v) {
		for (int i = 0; i < activity.cityItems.size(); i++) {
			if (activity.cityItems.get(i).checked) {
				activity.cityItems.get(i).selected = true;
				// With nothing checked, cityTv keeps its old text.
				activity.cityTv.setText(activity.cityItems.get(i).getName().toString());
			} else {
				activity.cityItems.get(i).selected = false;
			}
		}
		activity.cityDialog.dismiss();
	}
}
