/*
 * Declares a class with no fields or methods, holding no state.
 */
package com.sylevo.android.view.autoscrollviewpager;

public class AutoScrollViewPager {
}
