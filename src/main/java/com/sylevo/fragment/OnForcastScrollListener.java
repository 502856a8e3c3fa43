package com.sylevo.fragment;

class OnForcastScrollListener {
    void showLoading() {}
    void hideLoading() {}
}
