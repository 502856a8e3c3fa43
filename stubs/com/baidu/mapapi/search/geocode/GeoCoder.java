/*
 * Stand-in for the Baidu Map SDK's GeoCoder (not served by any registry). reverseGeoCode answers on
 * the main thread with the place named by the system property "baidu.location" (see
 * com.baidu.location.LocationClient); RESULT_NOT_FOUND when it names no province.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                BDLocation place = LocationClient.fromSetting();
                ReverseGeoCodeResult result = new ReverseGeoCodeResult();
                result.location = option.location;
                if (place.getProvince() != null) {
                    result.error = SearchResult.ERRORNO.NO_ERROR;
                    result.addressDetail.province = place.getProvince();
                    result.addressDetail.city = place.getCity();
                    result.addressDetail.district = place.getDistrict();
                    result.address = place.getAddrStr();
                }
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
