/*
 * Caches one history row's issue text, draw-number text and split image, so getView can refill a
 * recycled row without looking them up again.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

class HistoryDrawViewHolder {
    final HistoryDrawAdapter adapter;
    public TextView kaijiangText;
    public TextView qishuText;
    public ImageView splitImage;

    HistoryDrawViewHolder(HistoryDrawAdapter adapter) {
        this.adapter = adapter;
    }
}
