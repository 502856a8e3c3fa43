/*
 * Caches the three views of one draw history row, so KaijiangHistoryAdapter can rebind a recycled
 * row without finding them again.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

class KaijiangHistoryViewHolder {
    final KaijiangHistoryAdapter adapter;
    public ImageView image;
    public TextView issueText;
    public TextView numberText;

    KaijiangHistoryViewHolder(KaijiangHistoryAdapter adapter) {
        this.adapter = adapter;
    }
}
