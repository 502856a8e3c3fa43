/*
 * Row click handler for the tagged station list. It opens the station detail screen for the row's
 * station, identified by its username.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibo.db.NearbyStation;
import com.sylevo.cp365.ui.activity.StationInfoActivity;

class StationInfoListener implements View.OnClickListener {
	final TaggedStationAdapter adapter;
	final NearbyStation station;

	StationInfoListener(TaggedStationAdapter taggedStationAdapter,
			NearbyStation s) {
		adapter = taggedStationAdapter;
		station = s;
	}

	public void onClick(View v) {
		StationInfoActivity.launch(adapter.activity, station.getUsername());
	}
}
