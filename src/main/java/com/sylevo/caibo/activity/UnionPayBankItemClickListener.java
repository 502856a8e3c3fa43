/*
 * Clears checks with clearChecked, checks the tapped city in cityItems and refreshes cityAdapter;
 * the selected flags are set later by UnionPayBankConfirmListener.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

class UnionPayBankItemClickListener implements AdapterView.OnItemClickListener {
	UnionPayBankItemClickListener(Recharge_UnionPayActivity ac) {
		activity = ac;
	}

	final Recharge_UnionPayActivity activity;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.clearChecked(activity.cityItems);
		activity.cityItems.get(position).checked = true;
		activity.cityAdapter.notifyDataSetChanged();
	}

}
