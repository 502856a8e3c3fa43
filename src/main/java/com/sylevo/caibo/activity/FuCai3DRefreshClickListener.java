/*
 * Reloads the history list from the activity's history items, sets the page back to 0, and only
 * then tells historyAdapter to redraw.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * 福彩3D投注界面刷新按钮监听器
 */
class FuCai3DRefreshClickListener implements View.OnClickListener {

    final FuCai3DActivity activity;

    FuCai3DRefreshClickListener(FuCai3DActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshHistory(activity.getHistoryItems());
        activity.setPage(0);
        activity.historyAdapter.notifyDataSetChanged();
    }
}
