/*
 * Receives one page of plan data for SchemeListFragment and feeds it into the fragment's adapter.
 * The PageInfo given at construction picks the mode: non-null appends the new plans, null replaces
 * the whole list. On a non-null result the refresh time is updated and the fragment keeps the page
 * info the server returned. onSuccess delegates to handleResult, and onFailed only resets the
 * paging state and shows a toast.
 */
package com.sylevo.caibo.activity;

import com.pridavio.expert.recommend.app.model.LeastMatchDetailInfo;
import com.pridavio.expert.recommend.app.model.PageInfo;
import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.util.ToastUtils;
import com.zentarex.common.DateFormatter;

class PageLoadCallback implements DataCallback<LeastMatchDetailInfo>{
    private final PageInfo pageInfo;
    private final SchemeListFragment fragment;

    PageLoadCallback(SchemeListFragment fragment, PageInfo pageInfo) {
        this.fragment = fragment;
        this.pageInfo = pageInfo;
    }

    public void handleResult(LeastMatchDetailInfo info) {
        fragment.loading = true;
        if (info != null) {
            // Example: a second-page request carries the first page's PageInfo, so its plans are
            // added after the existing ones. A first load passes null, so the list is replaced.
            if (pageInfo != null) {
                fragment.adapter.addItems(info.getResult().getPlanList());
            } else {
                fragment.adapter.setItems(info.getResult().getPlanList());
            }
            DateFormatter.updateRefreshTime(fragment.listView);
            // The fragment's page info is replaced with the one from this response, not the one
            // sent with the request.
            fragment.pageInfo = info.getResult().getPageInfo();
        }

        // These two calls run even when info is null, so the fragment's paging state and message 0
        // go out on every reply.
        fragment.onNoMorePages();
        fragment.uiHandler.sendEmptyMessage(0);
    }

    @Override
    public void onFailed() {
        fragment.onNoMorePages();
        ToastUtils.show(fragment.getActivity(), "网络请求失败！");
    }

    @Override
    public void onSuccess(LeastMatchDetailInfo o) {
       handleResult((LeastMatchDetailInfo)o);
    }
}
