/*
 * Handles a province tap. It clears keepCity so that confirming resets the city, clears checks
 * with clearChecked, checks the tapped province, passes its position to updateCities and redraws
 * the list.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

class UnionPayRegionItemClickListener implements AdapterView.OnItemClickListener {
	UnionPayRegionItemClickListener(Recharge_UnionPayActivity ac) {
		activity = ac;
	}

	final Recharge_UnionPayActivity activity;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.keepCity = false;
		activity.clearChecked(activity.provinceItems);
		activity.provinceItems.get(position).checked = true;
		activity.updateCities(position);
		activity.provinceAdapter.notifyDataSetChanged();
	}

}
