/*
 * Sets up a Baidu map and a Baidu location client whose location listener and marker-click
 * listener are separate classes given this activity. onCreate reads the "fill" extra, wires the
 * views, configures the client for GPS, address lookup and bd09ll coordinates, then starts a first
 * query. The locate button starts another query only while the client is stopped, and onDestroy
 * stops the client before releasing the map view.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.sylevo.caibowin.R;

/**
 * Shows the current location on the map as a marker; with extra "fill" the city and address
 * fields are filled from it. Tapping the marker returns it (result 8888, extras Lan, Lon, Address).
 */
public class GeoMapActivity extends BaseActivity implements View.OnClickListener {
	MapView mapView;
	BaiduMap baiduMap;
	LocationClient locationClient;
	Button locateButton;
	EditText cityText;
	EditText addressText;
	boolean fillAddress;
	LatLng selectedLatLng;
	String selectedAddress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_geo_map);
		setTitle("我的位置");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		// Defaults to false when the caller passes no "fill" extra.
		fillAddress = getIntent().getBooleanExtra("fill", false);
		mapView = (MapView) findViewById(R.id.geomap_mapview);
		locateButton = (Button) findViewById(R.id.geomap_btn_locate);
		cityText = (EditText) findViewById(R.id.geomap_et_city);
		addressText = (EditText) findViewById(R.id.geomap_et_address);
		locateButton.setOnClickListener(this);
		baiduMap = mapView.getMap();
		baiduMap.setOnMarkerClickListener(new GeoMapMarkerClickListener(this));
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(new GeoLocationListener(this));
		// The option is applied before locate() below, so the very first query already uses GPS,
		// asks for an address with each fix and returns coordinates in bd09ll, the lat/lng system
		// of the Baidu map itself.
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setIsNeedAddress(true);
		option.setCoorType("bd09ll");
		locationClient.setLocOption(option);
		locate();
	}

	private void locate() {
		// The button caption switches to a busy message whenever a query is started.
		locateButton.setText("正在查询当前位置…");
		locationClient.start();
	}

	@Override
	public void onClick(View v) {
		// isStarted() keeps repeated taps from calling start() again while the client is still
		// running, and clicks on any other view are ignored.
		if (v.equals(locateButton) && !locationClient.isStarted()) {
			locate();
		}
	}

	@Override
	protected void onDestroy() {
		// The client is stopped first so that its listener gets no further fixes while the map
		// view is being torn down.
		locationClient.stop();
		mapView.onDestroy();
		super.onDestroy();
	}

	/**
	 * These are BaseActivity's request callbacks; nothing in this class sends a request, so they
	 * are left empty.
	 */
	@Override
	public void NeedResend(int requestId, Message message) {
	}

	@Override
	public void ResponseSuccess(int requestId, Message message) {
	}

	@Override
	public void ResponseError(int requestId, Message message, boolean flag) {
	}
}
