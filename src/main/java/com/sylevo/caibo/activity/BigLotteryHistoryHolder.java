/*
 * Caches the issue, winning-number and divider views of one recent-draw row so
 * BigLotteryHistoryAdapter can reuse them through the row tag.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 大乐透投注界面近期开奖Holder
 */
class BigLotteryHistoryHolder {
    public TextView issueView;
    public TextView winNumberView;
    public ImageView splitImage;

    final BigLotteryHistoryAdapter adapter;

    BigLotteryHistoryHolder(BigLotteryHistoryAdapter adapter) {
        this.adapter = adapter;
    }
}
