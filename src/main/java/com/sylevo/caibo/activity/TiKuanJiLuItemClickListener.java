/*
 * Opens the detail screen for a tapped row. It passes the record at the same position in the
 * activity's records list, so that list must line up with the rows shown.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class TiKuanJiLuItemClickListener implements AdapterView.OnItemClickListener {

	final TiKuanJiLuActivity activity;

	TiKuanJiLuItemClickListener(TiKuanJiLuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = TiKuanXiangQing.newIntent(activity,
				activity.records.get(position));
		activity.startActivity(intent);

	}

}
