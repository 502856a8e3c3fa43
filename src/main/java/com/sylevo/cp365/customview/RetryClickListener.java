/*
 * Click handler for the load-more footer text: it calls onLoadMore only while the text equals the
 * retry string set by showRetry, so clicks in any other state do nothing.
 */
package com.sylevo.cp365.customview;

import android.view.View;

import com.sylevo.caibowin.R;

class RetryClickListener implements View.OnClickListener {
    final LoadMoreHelper helper;
    final OnLoadMoreListener listener;

    RetryClickListener(LoadMoreHelper helper, OnLoadMoreListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (helper.retryText.getText().toString().equals(helper.retryText.getContext().getResources().getString(R.string.loadmore_retry))) {
            listener.onLoadMore();
        }
    }
}
