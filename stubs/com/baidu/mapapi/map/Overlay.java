/* Stand-in for the Baidu Map SDK's Overlay (not served by any registry). */
package com.baidu.mapapi.map;

public class Overlay {
}
