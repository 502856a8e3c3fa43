/*
 * Takes the result of a match scheme list request and writes it into CompetitionSchemeActivity's
 * shared state: page count, match header, adapter items, page info and the empty view. The
 * pageInfo given at construction decides whether the result replaces the list (null, meaning the
 * first page or a refresh) or is appended (a later page). Success and failure both close the wait
 * dialog, clear showLoadingDialog and end the pull-to-refresh, so the screen never stays in its
 * loading state.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.model.LeastMatchDetailInfo;
import com.pridavio.expert.recommend.app.model.PageInfo;
import com.pridavio.expert.recommend.app.util.Logger;
import com.pridavio.expert.recommend.app.util.ToastUtils;

class CompetitionSchemeCallback implements DataCallback<LeastMatchDetailInfo> {

    final  CompetitionSchemeActivity activity;
    final PageInfo pageInfo;

    CompetitionSchemeCallback(CompetitionSchemeActivity activity, PageInfo pageInfo) {
        this.activity = activity;
        this.pageInfo = pageInfo;
    }

    public void handleDetailResult(LeastMatchDetailInfo detailInfo) {
        if(detailInfo != null) {
            activity.pageCount = detailInfo.getResult().getPageInfo().getTotalPage();
            Logger.info("接口totalPage = " + (activity.pageCount));
            Logger.info("接口size = " + detailInfo.getResult().getPlanList().size());
            activity.initLeastMatchInfo(detailInfo.getResult().getMatchInfo());
            activity.fillHeader(detailInfo.getResult().getMatchInfo());

            // A non-null pageInfo means this request asked for a later page, so the new items go
            // after the current ones.
            if(pageInfo!= null) {
                /* 加载更多 */
                activity.schemeAdapter.addItems(detailInfo.getResult().getPlanList());
            } else {
                activity.schemeAdapter.setItems(detailInfo.getResult().getPlanList());/* replace current data */
            }

            // The scroll listener passes this value back to loadSchemeList when it asks for the
            // next page.
            activity.pageInfo = detailInfo.getResult().getPageInfo();

            // The check runs after the items are replaced or added, so it sees the list as it is
            // now shown.
            if(activity.schemeAdapter.getCount() == 0) {
                //无方案时
                activity.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                activity.emptyLayout.setVisibility(View.GONE);
            }
        }

        activity.closeLogoWaitDialog();

        activity.showLoadingDialog = false;
        activity.ptrFrame.refreshComplete();
    }

    @Override
    public void onFailed() {
        // On failure the current list and page info are left unchanged, and a failed next page
        // is given back to currentPage.
        ToastUtils.show(activity.mContext, "网络请求失败！");
        if(activity.currentPage > 1) {
            activity.currentPage--;
        }

        activity.closeLogoWaitDialog();

        activity.showLoadingDialog = false;
        activity.ptrFrame.refreshComplete();
    }
    @Override
    public void onSuccess(LeastMatchDetailInfo data) {
        handleDetailResult((LeastMatchDetailInfo) data);
    }
}
