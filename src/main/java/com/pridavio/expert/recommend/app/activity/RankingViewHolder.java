/*
 * Keeps the single text view of a ranking row so RankingAdapter can rebind recycled rows.
 */
package com.pridavio.expert.recommend.app.activity;

import android.widget.TextView;

class RankingViewHolder {
    TextView contentText;
    final RankingAdapter adapter;
    RankingViewHolder(RankingAdapter rankingAdapter) {
        adapter = rankingAdapter;
    }
}
