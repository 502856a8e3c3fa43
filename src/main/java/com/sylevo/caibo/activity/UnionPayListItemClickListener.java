/*
 * Clears checks with clearChecked, checks the tapped bank in bankItems and refreshes bankAdapter;
 * the selected flags and bankName are set later by UnionPayCheckConfirmListener.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

class UnionPayListItemClickListener implements AdapterView.OnItemClickListener {
	UnionPayListItemClickListener(Recharge_UnionPayActivity ac) {
		activity = ac;
	}

	final Recharge_UnionPayActivity activity;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.clearChecked(activity.bankItems);
		activity.bankItems.get(position).checked = true;
		activity.bankAdapter.notifyDataSetChanged();
	}

}
