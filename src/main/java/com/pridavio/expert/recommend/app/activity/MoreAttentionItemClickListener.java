/*
 * Reports a click on one cell's follow button to the adapter's ExpertSelectListener. It passes the
 * position and whether that position is currently marked as followed.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

class MoreAttentionItemClickListener implements View.OnClickListener {
    final MoreAttentionAdapter adapter;
    final int position;

    MoreAttentionItemClickListener(MoreAttentionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Membership is read at click time, so the flag reflects marks added or removed after the
        // cell was bound.
        if (adapter.checkedPositions.contains(position)) {
            adapter.listener.onAttentionClick(position, true);
        } else {
            adapter.listener.onAttentionClick(position, false);
        }
    }
}
