/*
 * Handles one location fix for the map screen. It first stops the activity's location client, so a
 * single fix is processed per start. On a usable fix it stores the city and shows it in the
 * address label. It then replaces every map overlay with one centre marker titled with the
 * address, recentres the map on that point and starts a reverse geocode of the same point.
 */
package com.sylevo.caibo.activity;

import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.sylevo.caibowin.R;

public class BaiduLocationListener implements BDLocationListener
{

	final BaiduMapActivity	activity;

	public BaiduLocationListener( BaiduMapActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation( BDLocation location )
	{
		activity.locationClient.stop();
		// A null fix, a missing map view, or a latitude or longitude equal to Double.MIN_VALUE
		// counts as a failed lookup; a toast is shown and nothing else changes.
		if( location == null || activity.mapView == null || location.getLatitude() == Double.MIN_VALUE
		        || location.getLongitude() == Double.MIN_VALUE )
		{
			Toast.makeText( activity, "当前位置查询失败", Toast.LENGTH_SHORT ).show();
			return;
		}

		activity.baiduMap.clear();

		activity.city = location.getCity();
		activity.addressText.setText( activity.city );

		OverlayOptions overlayOptions = new MarkerOptions().position( new LatLng( location.getLatitude(), location.getLongitude() ) )
		        .icon( BitmapDescriptorFactory.fromResource( R.drawable.icon_center ) ).flat( true ).title( location.getAddrStr() );
		activity.baiduMap.addOverlay( overlayOptions );
		activity.baiduMap.setMapStatus( MapStatusUpdateFactory.newLatLng( new LatLng( location.getLatitude(), location.getLongitude() ) ) );

		ReverseGeoCodeOption option = new ReverseGeoCodeOption();
		option.location( new LatLng( location.getLatitude(), location.getLongitude() ) );

		activity.reverseGeoPending = false;
		activity.geoCoder.reverseGeoCode( option );
	}

}
