/* Stand-in for the Baidu Map SDK's ReverseGeoCodeResult (not served by any registry). */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    /**
     * There are only three fields; the SDK's component also has street and streetNumber.
     */
    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
    }

    AddressComponent addressDetail = new AddressComponent();
    LatLng location;
    String address;

    public AddressComponent getAddressDetail() { return addressDetail; }
    public LatLng getLocation() { return location; }
    public String getAddress() { return address; }
}
