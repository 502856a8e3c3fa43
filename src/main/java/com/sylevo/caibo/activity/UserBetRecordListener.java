/*
 * Connects the PKUserBetRecordActivity list to its activity. Refresh requests the bet records
 * again, load-more asks for the next page, and a row tap opens PKSchemeDetailActivity with that
 * row's order id under "userid". Plain clicks are ignored.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.caibo.db.PKData;
import com.zentarex.widget.LoadMoreFooterController;

class UserBetRecordListener implements ListViewCallback {
    final PKUserBetRecordActivity activity;

    UserBetRecordListener(PKUserBetRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.requestBetRecords();
    }

    @Override
    public void onClick(View view, int position) {
    }

    @Override
    public void onItemClick(LoadMoreFooterController controller, View view, int position) {
        // The item comes from the controller's adapter at position minus one, so row 1 reads item
        // 0.
        PKData data = (PKData) controller.getAdapter().getItem(position - 1);
        Intent intent = new Intent();
        intent.putExtra("userid", data.mOrderId);
        intent.setClass(activity.context, PKSchemeDetailActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        activity.requestNextPage();
    }
}
