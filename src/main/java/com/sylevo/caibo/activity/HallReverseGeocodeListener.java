/*
 * Finishes a location report when the fix had no province. The reverse geocode result supplies
 * province, city, district and coordinates, and the same server request as the location listener
 * is sent, reaching the activity through the owning listener.
 */
package com.sylevo.caibo.activity;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.sylevo.caibo.service.RequestSender;

/** 如果百度无法直接返回省份，则用经纬度逆向查询详细信息*/
class HallReverseGeocodeListener implements OnGetGeoCoderResultListener {

	HallReverseGeocodeListener(HallLocationListener owner, String gameCode, GeoCoder searcher){
		this.owner = owner;
		this.gameCode = gameCode;
		this.searcher = searcher;
	}
	
	final HallLocationListener owner;
	final String gameCode;
	/** Answers once, so it is released with the result. */
	final GeoCoder searcher;

	/**
	 * Only reverse lookups are started with this listener, so forward results are ignored.
	 */
	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {  

	}  

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {  
		// Destroying before the error check releases the searcher on failed lookups as well.
		searcher.destroy();

		// A failed or empty lookup sends nothing, so no location is reported for that fix.
		if( result == null || result.error != SearchResult.ERRORNO.NO_ERROR  )
			return;
		
		ReverseGeoCodeResult.AddressComponent addressComponent = result.getAddressDetail();
		String province = addressComponent.province == null ? "" : addressComponent.province;
		String city = addressComponent.city == null ? "" : addressComponent.city;
		String area = addressComponent.district == null ? "" : addressComponent.district;
		// Longitude comes first, matching the location listener; a missing location is sent as an
		// empty string.
		String loc = result.getLocation() != null ? result.getLocation().longitude+","+result.getLocation().latitude : "";
		String address = result.getAddress();
		
		RequestSender.getInstance().sendSixTextAlt(this.owner.activity.getHandler(), province, city, area, gameCode, loc, this.owner.activity.getUserName());
		
	}  
}
