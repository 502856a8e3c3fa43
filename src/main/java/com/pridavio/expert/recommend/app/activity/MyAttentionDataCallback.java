/*
 * Applies one page of the user's followed experts to MyAttentionActivity. Both outcomes close the
 * waiting dialog, clear showDialog and end the pull-to-refresh animation. On success, scrollOffset
 * gets the page total; page 1 replaces the list and later pages append to it. On failure,
 * currentPage steps back so the same page is requested again.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.model.MyAttentionItemBean;
import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.util.Logger;
import com.pridavio.expert.recommend.app.util.ToastUtils;

import java.util.List;

class MyAttentionDataCallback implements DataCallback<MyAttentionItemBean> {
    final MyAttentionActivity activity;

    MyAttentionDataCallback(MyAttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MyAttentionItemBean data) {
        onDataLoaded((MyAttentionItemBean) data);
    }

    @Override
    public void onFailed() {
        ToastUtils.show(activity.mContext, R.string.str_toast_not_internet);
        // This undoes the scroll listener's increment, but page 1 is never lowered. For example, a
        // failed load of page 3 leaves currentPage at 2, so the next scroll to the end asks for
        // page 3 again.
        if (activity.currentPage > 1) {
            activity.currentPage--;
        }
        activity.closeLogoWaitDialog();
        activity.showDialog = false;
        activity.refreshLayout.refreshComplete();
    }

    public void onDataLoaded(MyAttentionItemBean result) {
        activity.closeLogoWaitDialog();
        activity.showDialog = false;
        activity.refreshLayout.refreshComplete();
        if (result != null) {
            // The page total is stored before the result code is checked. The scroll listener
            // compares it with currentPage to stop paging.
            activity.scrollOffset = result.getResult().getPageInfo().getTotalPage();
            Logger.info("我的关注 size = " + result.getResult().getData().size());
            // An empty page removes the loading footer whatever the result code.
            if (result.getResult().getData().size() == 0) {
                activity.removeFooter(activity.listView, activity.footerView);
            }
            if (result.getResultCode().equals("0000")) {
                // Only a page-1 load clears the list, so a refresh replaces the items and paging
                // appends to them.
                if (activity.currentPage == 1) {
                    activity.items.clear();
                }
                activity.listView.setVisibility(View.VISIBLE);
                activity.emptyImage.setVisibility(View.GONE);
                List<MyAttentionItemBean.ExpertInfo> items = result.getResult().getData();
                activity.items.addAll(items);
                activity.adapter.notifyDataSetChanged();
                // Emptiness is judged on the accumulated list, so an empty later page keeps the
                // earlier items visible.
                if (activity.items.size() == 0) {
                    activity.listView.setVisibility(View.GONE);
                    activity.emptyImage.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
