/*
 * Caches the issue, winning-number, status, actual-number and divider views of one 3D recent-draw
 * row so FuCai3DHistoryAdapter can reuse them through the row tag.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 福彩3D投注界面近期开奖Holder
 */
class FuCai3DHistoryHolder {
    public TextView issueView;
    public TextView winNumberView;
    public TextView statusView;
    public TextView actualIssueView;
    public ImageView splitImage;

    final FuCai3DHistoryAdapter adapter;

    FuCai3DHistoryHolder(FuCai3DHistoryAdapter adapter) {
        this.adapter = adapter;
    }
}
