/*
 * Finishes the location step when a result lacks a province. On a successful reverse geocode, it
 * stores coordinates, region and address on the order screen, marks the location fixed, and
 * requests nearby stations. Forward geocode results are ignored.
 */
package com.sylevo.caibo.activity;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.sylevo.caibo.service.RequestSender;

class ReverseGeocodeListener implements OnGetGeoCoderResultListener {
	final LocationCallback owner;
	/** Answers once, so it is released with the result. */
	final GeoCoder searcher;

	ReverseGeocodeListener(LocationCallback me, GeoCoder searcher) {
		owner = me;
		this.searcher = searcher;
	}

	public void onGetGeoCodeResult(GeoCodeResult result) {

	}

	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		// Destroyed before the result is checked, so the geocoder is released on failure as well
		// as success.
		searcher.destroy();
		if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
			ReverseGeoCodeResult.AddressComponent component = result
					.getAddressDetail();
			// Without a location in the result, latLng keeps whatever value it already had.
			if(result.getLocation() != null){
				owner.activity.latLng = result.getLocation().longitude + "," + result.getLocation().latitude;
			}
			owner.activity.province = component.province;
			owner.activity.city = component.city;
			owner.activity.district = component.district;
			owner.activity.placeDetailTv.setText(result.getAddress());
			
			// Set only on success, so a failed lookup leaves the next location result free to try
			// again.
			owner.activity.locationFixed = true;

			RequestSender.getInstance().sendSixText(owner.activity.getHandler(),
					owner.activity.getProvince(), owner.activity.getCity(), owner.activity.getDistrict(),
					owner.activity.caizhongId, owner.activity.latLng, owner.activity.userName);
		}
	}
}
