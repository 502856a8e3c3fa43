/*
 * Sets up a RecyclerView for paged loading: it installs a linear layout manager and inflates a
 * footer with a retry text and a progress bar. It wraps the adapter in a HeaderFooterAdapter
 * carrying that footer, then attaches scroll and retry-click listeners that both call
 * OnLoadMoreListener. Those listeners read hasMore and the retry text, which showRetry and
 * finishLoading set.
 */
package com.sylevo.cp365.customview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.caibowin.R;
import com.sylevo.cp365.adapter.HeaderFooterAdapter;

public class LoadMoreHelper {
    boolean hasMore = false;
    TextView retryText;
    ProgressBar loadProgress;
    View footerView;
    RecyclerView recyclerView;
    OnLoadMoreListener listener;
    int pageIndex;

    public LoadMoreHelper(OnLoadMoreListener listener, RecyclerView rv, RecyclerView.Adapter adapter) {
        this.listener = listener;
        this.recyclerView = rv;
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        footerView = LayoutInflater.from(rv.getContext()).inflate(R.layout.progress_loadmore, rv, false);
        retryText = ButterKnife.findById(footerView, R.id.loadmore_tv_loadmore);
        loadProgress = ButterKnife.findById(footerView, R.id.loadmore_progress);

        retryText.setOnClickListener(new RetryClickListener(this, listener));

        HeaderFooterAdapter mAdapter;
        // An adapter that is already a HeaderFooterAdapter is used as is, and the footer is not
        // added to it here.
        if (adapter instanceof HeaderFooterAdapter) {
            mAdapter = (HeaderFooterAdapter) adapter;
        } else {
            mAdapter = new HeaderFooterAdapter(adapter);
            mAdapter.addFooter(footerView);
        }

        rv.setAdapter(mAdapter);

        rv.addOnScrollListener(new LoadMoreScrollListener(this, listener));
    }

    /**
     * RetryClickListener calls onLoadMore only while the footer text equals the string set here.
     */
    public void showRetry() {
        hasMore = false;

        loadProgress.setVisibility(View.INVISIBLE);
        retryText.setText(retryText.getResources().getString(R.string.loadmore_retry));
        retryText.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the whole footer and records whether more pages remain.
     */
    public void finishLoading(boolean hasMore) {
        footerView.setVisibility(View.GONE);
        this.hasMore = hasMore;
    }
}
