/*
 * Toggles selection of one nearby station. After the activity applies selectOnly, the clicked
 * station's isSelect decides whether the chosen merchant, username and distance are cleared or
 * copied in. The list is then redrawn.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibowin.R;

class StationSelectListener implements View.OnClickListener {
	final TaggedStationAdapter adapter;
	final int position;

	StationSelectListener(TaggedStationAdapter taggedStationAdapter,
			int position) {
		adapter = taggedStationAdapter;
		this.position = position;
	}

	public void onClick(View v) {
		adapter.activity.selectOnly(adapter.activity.nearbyStations, position);
		// This flag is read after selectOnly has run. A selected station is deselected and the
		// choice is emptied; otherwise its values are copied and it becomes selected. The confirm
		// button is enabled either way.
		if (adapter.activity.nearbyStations.get(position).isSelect) {
			adapter.activity.merchantNo = "";
			adapter.activity.username = "";
			adapter.activity.distance = "";
			adapter.activity.nearbyStations.get(position).isSelect = false;
			adapter.activity.confirmBtn.setEnabled(true);
			adapter.activity.confirmBtn.setBackgroundResource(R.drawable.cal_bouns_bg);
		} else {
			adapter.activity.merchantNo = adapter.activity.nearbyStations.get(position).getMerchant_no();
			adapter.activity.username = adapter.activity.nearbyStations.get(position).getUsername();
			adapter.activity.distance = adapter.activity.nearbyStations.get(position).getDistance();
			adapter.activity.nearbyStations.get(position).isSelect = true;
			adapter.activity.confirmBtn.setEnabled(true);
			adapter.activity.confirmBtn.setBackgroundResource(R.drawable.cal_bouns_bg);
		}
		// Redraws the list so the check images match the new flags.
		adapter.notifyDataSetChanged();
	}
}
