/* Stand-in for the Baidu Map SDK's BitmapDescriptorFactory (not served by any registry). */
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
