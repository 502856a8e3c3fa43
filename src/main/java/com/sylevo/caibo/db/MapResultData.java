/*
 * Holds one map location result: address text, region names and coordinates as doubles and as a
 * LatLng.
 */
package com.sylevo.caibo.db;

import com.baidu.mapapi.model.LatLng;

public class MapResultData {

	public String address;
	public double lat;// 结果中的纬度值
	public double lon;// 结果中的经度值
	public String province;
	public String city;
	public String district;
	public String name;
	public LatLng location;
}
