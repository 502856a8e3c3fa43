/* Stand-in for the Baidu Map SDK's MarkerOptions (not served by any registry). */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
    LatLng position;
    BitmapDescriptor icon;
    boolean flat;
    String title;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }
    public MarkerOptions flat(boolean flat) { this.flat = flat; return this; }
    public MarkerOptions title(String title) { this.title = title; return this; }

    /**
     * Icon and flat are dropped, so unlike the SDK a marker keeps neither.
     */
    @Override
    Overlay create() {
        return new Marker(position, title);
    }
}
