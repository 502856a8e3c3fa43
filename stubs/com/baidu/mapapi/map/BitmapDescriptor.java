/* Stand-in for the Baidu Map SDK's BitmapDescriptor (not served by any registry): a marker icon. */
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
