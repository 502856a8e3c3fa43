/*
 * Stand-in for the Baidu Location SDK (com.baidu.location), which no registry serves.
 * A location fix; Double.MIN_VALUE coordinates mean "no fix", as in the SDK.
 */
package com.baidu.location;

public class BDLocation {
    double latitude = Double.MIN_VALUE;
    double longitude = Double.MIN_VALUE;
    String province;
    String city;
    String district;
    String addrStr;

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getAddrStr() { return addrStr; }
}
