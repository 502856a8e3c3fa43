package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

class UnionPayListItemClickListener implements AdapterView.OnItemClickListener {
	UnionPayListItemClickListener(Recharge_UnionPayActivity ac) {
		activity = ac;
	}

	final Recharge_UnionPayActivity activity;

	/**
	 * Single choice: clears every check, marks the tapped bank, then redraws. The choice is
	 * committed on confirm.
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		activity.clearChecked(activity.bankItems);
		activity.bankItems.get(arg2).checked = true;
		activity.bankAdapter.notifyDataSetChanged();
	}

}
