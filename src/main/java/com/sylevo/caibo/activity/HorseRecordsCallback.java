/*
 * Wires the bet-record list of HorseRecordsActivity to the list callbacks. Refresh calls
 * refreshRecords, load-more calls loadRecords, and an item click opens that record's detail screen
 * through HorseBetRecordInfo.createIntent.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.caibo.model.BetRecordItem;
import com.sylevo.horse.HorseBetRecordInfo;
import com.zentarex.widget.LoadMoreFooterController;

class HorseRecordsCallback implements ListViewCallback {
    final HorseRecordsActivity activity;
    HorseRecordsCallback(HorseRecordsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view, int actionId) {
        // Ignore.
    }
    
    @Override
    public void onRefresh() {
        activity.refreshRecords();
    }

    @Override
    public void onLoadMore() {
        activity.loadRecords();
    }

    @Override
    public void onItemClick(LoadMoreFooterController controller, View view, int position) {
        // The list position is one ahead of records, so position 1 reads records.get(0), and
        // position 0 would ask for index -1.
        BetRecordItem record = (BetRecordItem) activity.records.get(position - 1);
        Intent intent = HorseBetRecordInfo.createIntent(activity.context, record.orderId, record.recordType, false);
        activity.startActivity(intent);
    }
}
