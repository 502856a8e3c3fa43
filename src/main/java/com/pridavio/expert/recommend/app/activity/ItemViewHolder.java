/*
 * Caches the eleven TextViews and one extra View of a FigureDetailAdapter row, so a recycled row
 * reuses its views instead of looking them up again.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;
import android.widget.TextView;

/**
 * 近十期号码行的视图缓存
 */
class ItemViewHolder {
    final FigureDetailAdapter adapter;
    TextView textView0, textView1, textView2, textView3, textView4, textView5, textView6,
            textView7, textView8, textView9, textView10;
    View hiddenView;

    ItemViewHolder(FigureDetailAdapter adapter) {
        this.adapter = adapter;
    }
}
