/*
 * Receives a location result from the Baidu location client, stops the client and resets the
 * locate button's label. A failed fix only shows a short toast. A usable fix fills the city and
 * address fields when `fillAddress` is set. It then replaces every map overlay with a single
 * marker titled with the address and centres the map on that point.
 */
package com.sylevo.caibo.activity;

import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.sylevo.caibowin.R;

public class GeoLocationListener implements BDLocationListener {
	final GeoMapActivity activity;
	public GeoLocationListener(GeoMapActivity activity){
		this.activity = activity;
	}
	@Override
	public void onReceiveLocation(BDLocation location) {
		activity.locateButton.setText("查询当前位置");
		// The client is stopped on every result, so each locate request yields one callback and
		// the client must be started again for the next fix.
		activity.locationClient.stop();
		// A null location, a missing map view, or Double.MIN_VALUE in either coordinate all count
		// as no fix.
		if (location == null || activity.mapView == null
				|| location.getLatitude() == Double.MIN_VALUE 
				|| location.getLongitude() == Double.MIN_VALUE) {
			Toast.makeText(activity, "当前位置查询失败", Toast.LENGTH_SHORT).show();
			return;
		}
		// `fillAddress` decides only whether the text fields follow the fix; the map is updated
		// either way.
		if(activity.fillAddress){
			activity.cityText.setText(location.getCity());
			activity.addressText.setText(location.getAddrStr());
		}
		// `clear()` removes all overlays, so only the newest marker remains. Its title, the
		// address string, is what `GeoMapMarkerClickListener` later returns.
		activity.baiduMap.clear();
		activity.baiduMap.addOverlay(new MarkerOptions().position(new LatLng(location.getLatitude(),
			    location.getLongitude())).icon(BitmapDescriptorFactory
			    .fromResource(R.drawable.icon_marka)).title(location.getAddrStr()));
		activity.baiduMap.setMapStatus(MapStatusUpdateFactory
				.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
	}

}
