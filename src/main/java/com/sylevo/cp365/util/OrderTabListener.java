package com.sylevo.cp365.util;

/**
 * Told which choice (tab or dialog button, by position) the user picked.
 */
public interface OrderTabListener {
    void onTabSelected(int pos);
}
