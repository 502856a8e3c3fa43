package com.sylevo.fragment;

/**
 * Shows and hides the loading indicator while a forecast page loads its data.
 */
public interface OnForcastScrollListener {
    void showLoading();

    void hideLoading();
}
