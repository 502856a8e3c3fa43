package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

import com.sylevo.caibo.db.NearbyStation;

/**
 * Picks a collected station as the one that takes the appointment.
 */
class CollectedItemClickListener implements AdapterView.OnItemClickListener {

	final CommitOrderActivity activity;

	CollectedItemClickListener(CommitOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NearbyStation station = activity.collectedStations.get(position);
		if (!station.getIsCanSend().equals("0"))
			return;
		for (NearbyStation s : activity.nearbyStations)
			s.isSelect = false;
		for (NearbyStation s : activity.collectedStations)
			s.isSelect = false;
		station.isSelect = true;
		activity.merchantNo = station.getMerchant_no();
		activity.username = station.getUsername();
		activity.distance = station.getDistance();
		activity.collectedAdapter.notifyDataSetChanged();
		activity.nearbyAdapter.notifyDataSetChanged();
	}
}
