/*
 * Tapping a marker ends the map screen. The marker's position and title are saved on the activity
 * and returned to the caller as extras "Lan", "Lon" and "Address" under result code 8888.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

class GeoMapMarkerClickListener implements BaiduMap.OnMarkerClickListener {
	final GeoMapActivity activity;
	GeoMapMarkerClickListener(GeoMapActivity activity){
		super();
		this.activity = activity;
	}
	@Override
	public boolean onMarkerClick(final Marker marker) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle(); 
		activity.selectedLatLng = marker.getPosition();
		activity.selectedAddress = marker.getTitle();
		bundle.putDouble("Lan", activity.selectedLatLng.latitude);
		bundle.putDouble("Lon", activity.selectedLatLng.longitude);
		bundle.putString("Address", activity.selectedAddress);
		intent.putExtras(bundle);
		// The result must be set before `finish()` so the calling activity receives it in
		// `onActivityResult`.
		activity.setResult(8888, intent);
		activity.finish();
		return false;
	}

}
