/*
 * Starts a one-shot location request and sets up Baidu's map, geocoder, POI search and suggestion
 * search for four flows. A keyword search in a city fills poiList, and tapping a POI recentres the
 * map. Each map stop triggers reverse geocoding, whose single result fills locationResults and the
 * city hint; tapping that result is handled by BaiduPoiItemClickListener. A tapped suggestion is
 * copied into the keyword box and searched at once. The SDK objects are created in onCreate and
 * released in onDestroy.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.sylevo.caibo.db.MapResultData;
import com.sylevo.caibowin.R;

import java.util.ArrayList;

/**
 * Picks an address on the map: it opens at the current location, the map centre is looked up
 * (reverse geocoding) whenever the map stops moving, places can be searched in a city, and a tap
 * on a found address returns it (extras Lan, Lon, Address, province, district, city, name).
 */
public class BaiduMapActivity extends BaseActivity implements View.OnClickListener, OnGetGeoCoderResultListener {
	MapView mapView;
	BaiduMap baiduMap;
	LocationClient locationClient;
	GeoCoder geoCoder;
	PoiSearch poiSearch;
	SuggestionSearch suggestionSearch;
	String city = "";
	/**
	 * Starts true and is cleared when a reverse-geocode answer arrives, whether or not it
	 * succeeded.
	 */
	boolean reverseGeoPending = true;
	boolean mapMoving = false;
	boolean hasPoi = false;

	TextView addressText;
	EditText cityText;
	EditText keywordText;
	Button searchButton;
	Button actionButton;
	View suggestionLayout;
	ArrayList<String> suggestionList = new ArrayList<String>();
	ArrayAdapter<String> suggestionAdapter;
	View resultLayout;
	ArrayList<MapResultData> poiList = new ArrayList<MapResultData>();
	BaseAdapter poiAdapter;
	ArrayList<MapResultData> locationResults = new ArrayList<MapResultData>();
	BaseAdapter locationAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baidu_maplayout);
		setTitle("选择地址");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);

		mapView = (MapView) findViewById(R.id.baidumap_mapview);
		addressText = (TextView) findViewById(R.id.baidumap_tv_city);
		cityText = (EditText) findViewById(R.id.baidumap_et_city);
		keywordText = (EditText) findViewById(R.id.baidumap_et_search);
		searchButton = (Button) findViewById(R.id.baidumap_btn_search);
		actionButton = searchButton;
		suggestionLayout = findViewById(R.id.baidumap_ll_suggestion);
		resultLayout = findViewById(R.id.baidumap_ll_result);
		ListView suggestionView = (ListView) findViewById(R.id.baidumap_lv_suggestion);
		ListView poiView = (ListView) findViewById(R.id.baidumap_lv_poi);
		ListView locationView = (ListView) findViewById(R.id.baidumap_lv_location);

		// The adapter wraps suggestionList itself, so changes to that list show once
		// notifyDataSetChanged is called.
		suggestionAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, suggestionList);
		suggestionView.setAdapter(suggestionAdapter);
		suggestionView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				keywordText.setText(suggestionList.get(position));
				suggestionLayout.setVisibility(View.GONE);
				search();
			}
		});
		poiAdapter = new PoiListAdapter(this);
		poiView.setAdapter(poiAdapter);
		poiView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Moving the map to the place looks its address up (MapStatusListener).
				resultLayout.setVisibility(View.GONE);
				// Resetting the label puts the button back in search mode, because onClick treats
				// the text "取消" as cancel.
				searchButton.setText("搜索");
				mapMoving = true;
				baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(poiList.get(position).location));
			}
		});
		locationAdapter = new LocationAdapter();
		locationView.setAdapter(locationAdapter);
		locationView.setOnItemClickListener(new BaiduPoiItemClickListener(this));
		searchButton.setOnClickListener(this);
		keywordText.addTextChangedListener(new BaiduMapSearchTextWatcher(this));

		baiduMap = mapView.getMap();
		baiduMap.setOnMapStatusChangeListener(new MapStatusListener(this));
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(this);
		poiSearch = PoiSearch.newInstance();
		poiSearch.setOnGetPoiSearchResultListener(new PoiSearchResultListener(this));
		suggestionSearch = SuggestionSearch.newInstance();

		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(new BaiduLocationListener(this));
		LocationClientOption option = new LocationClientOption();
		// Turns GPS on, asks for address details, and requests coordinates in Baidu's bd09ll
		// latitude/longitude system, which the map uses.
		option.setOpenGps(true);
		option.setIsNeedAddress(true);
		option.setCoorType("bd09ll");
		// A scan span of 0 asks for a single location fix rather than periodic updates.
		option.setScanSpan(0);
		locationClient.setLocOption(option);
		// The fix arrives later on BaiduLocationListener; no location is ready when onCreate
		// returns.
		locationClient.start();
	}

	/** The addresses found at the map centre, shown as name and address. */
	class LocationAdapter extends BaseAdapter {
		public int getCount() {
			return locationResults.size();
		}

		public Object getItem(int position) {
			return locationResults.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses convertView when the list hands one back and inflates only for new rows. Both
		 * texts are rewritten every time, so a recycled row shows no stale data.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.arrayadapter_item_one, parent, false);
			}
			((TextView) convertView.findViewById(R.id.poi_name)).setText(locationResults.get(position).name);
			((TextView) convertView.findViewById(R.id.poi_address)).setText(locationResults.get(position).address);
			return convertView;
		}
	}

	/**
	 * Searches POIs by the trimmed keyword; a blank keyword only shows a toast. The city is the
	 * typed one, or the hint when the field is empty, and the hint is the city last found by
	 * reverse geocoding.
	 */
	private void search() {
		String keyword = keywordText.getText().toString().trim();
		if (keyword.length() == 0) {
			showToast("请输入地址");
			return;
		}
		// With the field left empty after a successful lookup, the hint holds that lookup's city,
		// so the search runs there.
		String searchCity = cityText.getText().length() == 0 ? cityText.getHint().toString() : cityText.getText().toString();
		poiSearch.searchInCity(new PoiCitySearchOption().city(searchCity).keyword(keyword));
	}

	@Override
	public void onClick(View v) {
		if (v.equals(searchButton)) {
			// The button's text is its mode: when it reads 取消 it clears and hides the POI results
			// and returns to 搜索; otherwise it searches.
			if ("取消".equals(searchButton.getText().toString())) {
				resultLayout.setVisibility(View.GONE);
				poiList.clear();
				poiAdapter.notifyDataSetChanged();
				searchButton.setText("搜索");
			} else {
				search();
			}
		}
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
	}

	/** The map centre's address becomes the one address offered. */
	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		// Cleared before the result is checked, so a failed lookup also ends the pending state.
		reverseGeoPending = false;
		// Cleared on every answer, so the list holds at most one entry and is empty after a
		// failure.
		locationResults.clear();
		if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
			MapResultData data = new MapResultData();
			data.address = result.getAddress();
			// The name is filled with the address too, so both lines of the row show the same
			// text.
			data.name = result.getAddress();
			data.province = result.getAddressDetail().province;
			data.city = result.getAddressDetail().city;
			data.district = result.getAddressDetail().district;
			data.location = result.getLocation();
			// Latitude and longitude are copied only when a location came back; otherwise they
			// keep MapResultData's defaults.
			if (result.getLocation() != null) {
				data.lat = result.getLocation().latitude;
				data.lon = result.getLocation().longitude;
			}
			locationResults.add(data);
			// Only a found city updates the hint, so search() keeps using the previous city when
			// the address lacks one.
			if (data.city != null) {
				city = data.city;
				cityText.setHint(city);
			}
		} else {
			showToast("抱歉，未能找到结果");
		}
		locationAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The MapView follows the activity lifecycle: it is resumed after the activity, paused
		// before it, and destroyed before super.onDestroy.
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Location updates stop first, then each search object is destroyed before the map view.
		// All of these are created in onCreate, so this relies on onCreate having finished.
		locationClient.stop();
		geoCoder.destroy();
		poiSearch.destroy();
		suggestionSearch.destroy();
		mapView.onDestroy();
		super.onDestroy();
	}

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
