/*
 * Caches the issue text, result text and split image of one history row; the adapter reference is
 * only stored here.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

class SevenHappyHistoryViewHolder {
    public TextView issueText;
    public TextView resultText;
    public ImageView splitImage;
    final SevenHappyHistoryAdapter adapter;

    SevenHappyHistoryViewHolder(SevenHappyHistoryAdapter adapter) {
        this.adapter = adapter;
    }

}
