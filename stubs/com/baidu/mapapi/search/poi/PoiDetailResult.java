/* Stand-in for the Baidu Map SDK's PoiDetailResult (not served by any registry). */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
    String name;
    String address;

    public String getName() { return name; }
    public String getAddress() { return address; }
}
