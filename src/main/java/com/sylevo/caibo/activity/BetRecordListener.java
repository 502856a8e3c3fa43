/*
 * Routes list events from PKMybetRecordActivity's bet list to the activity. Refresh reloads the
 * bets, load-more fetches the next page, and a row tap opens PKSchemeDetailActivity for that row's
 * order. Plain clicks do nothing.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.caibo.db.PKData;
import com.zentarex.widget.LoadMoreFooterController;

public class BetRecordListener implements ListViewCallback {
    final PKMybetRecordActivity activity;

    public BetRecordListener(PKMybetRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadBets();
    }

    @Override
    public void onClick(View view, int position) {
    }

    @Override
    public void onItemClick(LoadMoreFooterController controller, View view, int position) {
        // The position is shifted down by one before lookup, so row 1 reads adapter item 0. A
        // position of 0 would give index -1, so it must not reach here.
        PKData schemeDetail = ((PKData) controller.getAdapter().getItem(position - 1));
        Intent intent = new Intent();
        // The order id is passed under the extra key "userid".
        intent.putExtra("userid", schemeDetail.mOrderId);
        intent.setClass(activity.appContext, PKSchemeDetailActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        activity.loadPage();
    }
}
