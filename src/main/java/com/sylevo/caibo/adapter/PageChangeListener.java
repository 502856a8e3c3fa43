/*
 * Three paging callbacks: scroll progress with an offset fraction and pixels, page selection, and
 * scroll state change.
 */
package com.sylevo.caibo.adapter;

public interface PageChangeListener {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
