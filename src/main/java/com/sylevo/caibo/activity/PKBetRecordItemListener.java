/*
 * Connects the bet-record list's callbacks to the activity. Tapping a row opens the scheme detail
 * screen for that record, load-more asks for the next page, and refresh reloads the data.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.caibo.db.PKData;
import com.zentarex.widget.LoadMoreFooterController;

public class PKBetRecordItemListener implements ListViewCallback
{
	final PKBetRecordActivity activity;

	public PKBetRecordItemListener(PKBetRecordActivity pkBetRecordActivity) {
		activity = pkBetRecordActivity;
	}

	public void onClick(View view, int i) {

	}

	public void onItemClick(LoadMoreFooterController controller, View view, int i) {
		// The adapter index is the clicked position minus one, so position 1 maps to item 0.
		PKData pkData = (PKData) controller.getAdapter().getItem(i - 1);
		Intent intent = new Intent();
		// The record's order id is passed under the userid extra key.
		intent.putExtra("userid", pkData.mOrderId);
		intent.setClass(activity.appContext, PKSchemeDetailActivity.class);
		activity.startActivity(intent);
	}

	public void onLoadMore() {
		activity.requestNextPage();
	}

	public void onRefresh() {
		activity.requestPkData();
	}
}
