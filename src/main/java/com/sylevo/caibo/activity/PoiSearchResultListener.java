/*
 * Receives Baidu map POI search results for BaiduMapActivity. A list result is copied into poiList
 * as MapResultData entries, then the result panel is shown and its adapter refreshed. A detail
 * result is only shown as a toast.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.sylevo.caibo.db.MapResultData;

class PoiSearchResultListener implements OnGetPoiSearchResultListener {
    final BaiduMapActivity activity;

    PoiSearchResultListener(BaiduMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
        // Every error code other than NO_ERROR gets the same not-found toast.
        if (result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(activity, "\u62B1\u6B49\uFF0C\u672A\u627E\u5230\u7ED3\u679C", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, (new StringBuilder()).append(result.getName()).append(": ").append(result.getAddress()).toString(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        // A null result or RESULT_NOT_FOUND toasts and leaves the old list in place. Other error
        // codes fall through and change nothing.
        if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Toast.makeText(activity, "\u672A\u627E\u5230\u7ED3\u679C", Toast.LENGTH_LONG).show();
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            // The list is cleared first, so add(index, ...) fills positions 0 to n-1 in search
            // order.
            activity.poiList.clear();
            for (int index = 0; index < result.getAllPoi().size(); index++) {
                String name = ((PoiInfo)result.getAllPoi().get(index)).name;
                // City and address are joined with no separator, so "A" and "B" give "AB".
                String address = (new StringBuilder())
                        .append(((PoiInfo)result.getAllPoi().get(index)).city)
                        .append(((PoiInfo)result.getAllPoi().get(index)).address).toString();
                LatLng latLng = ((PoiInfo)result.getAllPoi().get(index)).location;
                // This is set inside the loop, so hasPoi turns true only when at least one POI
                // came back.
                activity.hasPoi = true;
                MapResultData mapResultData = new MapResultData();
                mapResultData.address = address;
                mapResultData.location = latLng;
                mapResultData.name = name;
                activity.poiList.add(index, mapResultData);
            }

            activity.resultLayout.setVisibility(View.VISIBLE);
            activity.actionButton.setText("\u53D6\u6D88");
            activity.poiAdapter.notifyDataSetChanged();
        }
    }
}
