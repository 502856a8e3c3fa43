/*
 * Handles one location result for the order screen. It stores the coordinates, address and region,
 * marks the location fixed, and requests nearby stations. When the result has no province, it
 * starts a reverse geocode instead, and ReverseGeocodeListener finishes the same steps. The
 * locationFixed flag keeps later results from repeating this work.
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.util.StringUtils;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.sylevo.caibo.service.RequestSender;

public class LocationCallback implements BDLocationListener {

	final CommitOrderActivity activity;

	public LocationCallback(CommitOrderActivity me) {
		activity = me;
	}

	public void onReceiveLocation(final BDLocation location) {
		// The client is stopped first, so each start of the client yields one handled result.
		activity.locationClient.stop();
		if (location == null) {
			activity.onLocationFailed();
		} else {
			if (!activity.locationFixed) {
				if (com.zentarex.common.util.StringUtils.isEmpty(location
						.getProvince())) {
					GeoCoder geoCoder = GeoCoder.newInstance();
					ReverseGeoCodeOption rv = new ReverseGeoCodeOption();
					rv.location(new LatLng(location.getLatitude(),
							location.getLongitude()));

					geoCoder.setOnGetGeoCodeResultListener(new ReverseGeocodeListener(
							this, geoCoder));
					// If the request cannot start, no result callback will arrive to destroy the
					// geocoder, so it is released here.
					if (!geoCoder.reverseGeoCode(rv)) {
						geoCoder.destroy();
					}
				} else {
					@SuppressWarnings("unused")
					String msg = String.format("纬度：%f 经度：%f",
							location.getLatitude(), location.getLongitude());

					// Stored as "longitude,latitude", the same order ReverseGeocodeListener
					// writes.
					activity.latLng = location.getLongitude()
							+ "," + location.getLatitude();
					activity.placeDetailTv.setText(location.getAddrStr());
					activity.province = location.getProvince();
					activity.city = location.getCity();
					activity.district = location.getDistrict();

					// Set only after region and coordinates are stored, so the request below and
					// later results see complete data.
					activity.locationFixed = true;

					RequestSender.getInstance().sendSixText(activity.getHandler(),
							activity.getProvince(), activity.getCity(), activity.getDistrict(),
							activity.caizhongId, activity.latLng, activity.userName);
				}
			}
		}

	}

}
