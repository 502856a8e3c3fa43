/*
 * Click listener that opens the send-letter screen for the station's username with arguments ""
 * and 2. An empty username does nothing.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.zentarex.common.util.StringUtils;

class StationMessageClickListener implements View.OnClickListener {

	final SearchStationInfo station;

	StationMessageClickListener(SearchStationInfo station) {
		this.station = station;
	}

	@Override
	public void onClick(View v) {
		if (!StringUtils.isEmpty(station.username)) {
			Intent it = SendLetterActivity.createIntent(station, "", station.username, 2);
			station.startActivity(it);
		}
	}
}
