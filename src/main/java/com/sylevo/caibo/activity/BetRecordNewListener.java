/*
 * Routes list events of BetRecordNewActivity: refresh and load-more go back to the activity, and
 * an item tap opens the saved record detail screen for supported lotteries.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.caibo.db.OrderList;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.ui.activity.SavedBetRecordInfoActivity;
import com.zentarex.widget.LoadMoreFooterController;

class BetRecordNewListener implements ListViewCallback {
	final BetRecordNewActivity activity;

	BetRecordNewListener(BetRecordNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		this.activity.refreshData();
	}

	@Override
	public void onItemClick(LoadMoreFooterController view, View item, int pos) {
		// The list position is one ahead of orderRecords, so position 1 reads element 0. Tapping a
		// title row does nothing.
		OrderList ol = (OrderList) this.activity.orderRecords.get(pos - 1);
		if (!ol.isTitle) {
			String lotteryCode = "" + ol.lotteryType;
			// Only codes found in the activity's number or football lottery sets open the detail;
			// any other code shows the cannot-show toast.
			if (!this.activity.numberLotteries.contains(lotteryCode) && !this.activity.footballLotteries.contains(lotteryCode)) {
				this.activity.showToast(this.activity.getResources().getString(R.string.cannotshowthisdetail));
			} else {
				Intent intent = SavedBetRecordInfoActivity.newIntent(this.activity.context, ol.orderid, ol.longOrderId, lotteryCode, this.activity.nickName,
						ol.muserName, ol.status, "HAVEORDERID");
				this.activity.startActivity(intent);
			}
		}
	}

	@Override
	public void onLoadMore() {
		this.activity.loadMore();
	}

	@Override
	public void onClick(View view, int resId) {
	}
}
