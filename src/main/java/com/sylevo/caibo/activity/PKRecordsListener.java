/*
 * Forwards list events from PKRecordsActivity. Refresh resets and reloads, load-more requests more
 * records, and a row tap opens PKBetDetailActivity for that record's id and type. Plain clicks do
 * nothing.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.caibo.model.BetRecordItem;
import com.zentarex.widget.LoadMoreFooterController;

class PKRecordsListener implements ListViewCallback {
    final PKRecordsActivity activity;

    PKRecordsListener(PKRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.resetAndLoad();
    }

    @Override
    public void onClick(View view, int position) {
    }

    @Override
    public void onItemClick(LoadMoreFooterController controller, View view, int position) {
        // Reads activity.records directly rather than the adapter, with the position shifted down
        // by one, so row 1 maps to index 0.
        BetRecordItem item = (BetRecordItem) activity.records.get(position - 1);
        Intent intent = PKBetDetailActivity.createIntent(activity.context, item.recordId, item.recordType);
        activity.startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        activity.requestRecords();
    }
}
