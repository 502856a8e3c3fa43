/*
 * Holds the icon and label views of one lottery-kind popup row, so getView can rebind a recycled
 * row without looking them up again.
 */
package com.pridavio.expert.recommend.app.activity;

import android.widget.ImageView;
import android.widget.TextView;

class LotteryKindViewHolder {
    ImageView icon;
    final LotteryKindAdapter adapter;
    TextView label;

    LotteryKindViewHolder(LotteryKindAdapter adapter) {
        this.adapter = adapter;
    }
}
