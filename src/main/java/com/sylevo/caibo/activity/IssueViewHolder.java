/*
 * Caches the three child views of a history row, so HistoryIssueAdapter looks them up once per
 * inflated view rather than on every bind.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

class IssueViewHolder {
    private final HistoryIssueAdapter adapter;

    IssueViewHolder(HistoryIssueAdapter adapter) {
        this.adapter = adapter;
    }

    public TextView issueText;

    public TextView numberText;

    public ImageView splitImage;
}
