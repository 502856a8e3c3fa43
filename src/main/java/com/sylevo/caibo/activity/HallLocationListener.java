/*
 * Turns one location fix into a server report of province, city, district, a longitude,latitude
 * string, game code and user name, sent through RequestSender to the activity's handler. When the
 * fix has no province, the work moves to a reverse geocode lookup, and its listener sends the same
 * request instead. A null fix only shows a toast and hides animView.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.sylevo.caibo.service.RequestSender;
import com.zentarex.common.util.StringUtils;

/**
 * 定位监听
 */
public class HallLocationListener implements BDLocationListener {
	
	public HallLocationListener(GCNewHallActivity activity){
		this.activity = activity;
	}
	
	final GCNewHallActivity activity;

	@Override
	public void onReceiveLocation(BDLocation location) {
		// The client is stopped before anything else, so each start yields a single report.
		activity.locationClient.stop();
		if (location == null) {
			Toast.makeText(activity, "当前位置查询失败", Toast.LENGTH_SHORT).show();
			activity.animView.setVisibility(View.GONE);
			return;
		}
		
		String gameCode;
		// The game code sent is "0" for gameType 4 and "1" for every other type.
		if (activity.gameType == 4 ){
			gameCode = "0";
		}
		else{
			gameCode = "1";
		} 
		
		//没有省份时，使用经纬度逆向查询
		if( StringUtils.isEmpty(location.getProvince()) ){
			GeoCoder searcher = GeoCoder.newInstance(); 
		    ReverseGeoCodeOption param = new ReverseGeoCodeOption();  
		      
		    LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());  
		    param.location(ll);       
		    searcher.setOnGetGeoCodeResultListener(new HallReverseGeocodeListener(this, gameCode, searcher));  
		    // If the request cannot be started, no result callback will arrive to release the
		    // searcher, so it is destroyed here.
		    if (!searcher.reverseGeoCode(param)) {
		    	searcher.destroy();
		    }
		    return;
		}
		
		
		String latLngText = String.format("纬度：%f 经度：%f",
				location.getLatitude(), location.getLongitude());
		//经度在前，纬度在后
		String loc = location.getLongitude() + "," + location.getLatitude();
		
		
		String address = location.getAddrStr();
		// Missing names are sent as empty strings, never null.
		String province = location.getProvince() == null ? "" : location.getProvince();
		String city = location.getCity() == null ? "" : location.getCity();
		String area = location.getDistrict() == null ? "" : location.getDistrict();
		
		// The reply goes to the activity's handler, not to this listener.
		RequestSender.getInstance().sendSixTextAlt(activity.getHandler(), province, city, area, gameCode, loc, activity.getUserName());

	}

}
