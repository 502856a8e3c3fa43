/*
 * Merges one page of live-match experts into a RollExpertActivity. Page 1 replaces the list and
 * later pages append. Both success and failure clear the wait dialog and the pull-to-refresh
 * state.
 */
package com.pridavio.expert.recommend.app.activity;

import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.model.RollExpertBean;
import com.pridavio.expert.recommend.app.util.Logger;

class RollExpertListCallback implements DataCallback<RollExpertBean> {

    final RollExpertActivity activity;

    RollExpertListCallback(RollExpertActivity activity) {
        this.activity = activity;
    }

    public void handleBean(RollExpertBean bean) {
        activity.closeLogoWaitDialog();
        activity.showLoading = false;
        activity.ptrFrameLayout.refreshComplete();
        // totalPages is what the scroll listener checks before asking for another page.
        activity.totalPages = bean.getResult().getPageInfo().getTotalPage();
        Logger.info("滚球专家列表——size = " + bean.getResult().getData().size() + ",totalPage = " + activity.totalPages);
        // The page number is read when the reply arrives, not when the request was sent. A reload
        // that reset the page in between therefore clears the old rows.
        if (1 == activity.curPage && !activity.experts.isEmpty()) {
            activity.experts.clear();
        }
        activity.experts.addAll(bean.getResult().getData());
        activity.expertAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailed() {
        // The list is left untouched, the loading indicators are cleared, and a failed
        // next page is given back to the page counter.
        if (activity.curPage > 1) {
            activity.curPage--;
        }
        activity.closeLogoWaitDialog();
        activity.ptrFrameLayout.refreshComplete();
    }

    @Override
    public void onSuccess(RollExpertBean data) {
        handleBean((RollExpertBean) data);
    }
}
