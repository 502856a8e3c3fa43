/*
 * Map status listener for BaiduMapActivity. When a map movement starts, it hides the soft
 * keyboard. When the movement finishes, it clears mapMoving and asks the activity's geoCoder to
 * reverse-geocode the status target.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

class MapStatusListener implements BaiduMap.OnMapStatusChangeListener {
	final BaiduMapActivity activity;
	MapStatusListener(BaiduMapActivity activity) {this.activity = activity;}

	@Override
	public void onMapStatusChange(MapStatus status) {
	}

	@Override
	public void onMapStatusChangeFinish(MapStatus status) {

		ReverseGeoCodeOption op = new ReverseGeoCodeOption();
		op.location(status.target);
		activity.mapMoving = false;
		activity.geoCoder.reverseGeoCode(op);
	}

	@Override
	public void onMapStatusChangeStart(MapStatus status) {
		InputMethodManager imm =
			(InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// getCurrentFocus is null when no view has focus; then there is no window token and the
		// keyboard is left alone.
		if (activity.getCurrentFocus() != null) imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
