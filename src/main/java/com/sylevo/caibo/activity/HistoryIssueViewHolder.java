/*
 * Caches the issue text, number text and split image of one history row, stored as the row view's
 * tag by ChongQingHistoryIssueAdapter.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

class HistoryIssueViewHolder {

    final ChongQingHistoryIssueAdapter owner;

    HistoryIssueViewHolder(ChongQingHistoryIssueAdapter targetAdapter) {
        owner = targetAdapter;
    }

    public TextView issueText;
    public TextView numberText;
    public ImageView splitImage;
}
