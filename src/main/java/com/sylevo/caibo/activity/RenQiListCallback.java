/*
 * List callback for NewBuyTogetherZuiXinRenQiActivity. Refresh calls loadFirstPage(0) and
 * load-more calls loadMore. An item tap logs a click event, then opens MyBetRecordInfoActivity for
 * the tapped HallScheme.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.model.scheme.HallScheme;
import com.zentarex.common.ClickEventUtil;
import com.zentarex.widget.LoadMoreFooterController;

class RenQiListCallback implements ListActionCallback {
	final NewBuyTogetherZuiXinRenQiActivity activity;
	RenQiListCallback(NewBuyTogetherZuiXinRenQiActivity activity) {this.activity = activity;}

	public void onClick(View view, int position) {
		// Do Nothing
	}

	public void onItemClick(LoadMoreFooterController source, View view, int position) {
		// The event is logged before navigation, with code 97 and an empty label.
		activity.doMobClick(ClickEventUtil.buildEvent((byte) 97, ""));

		// position is one ahead of the adapter index, so position 1 reads item 0; the item must be
		// a HallScheme.
		HallScheme entity = (HallScheme) activity.recordAdapter.getItem(position - 1);
		Intent intent = MyBetRecordInfoActivity.createIntent(
				activity.appContext, String.valueOf(entity.id), 0);
		// The detail screen is started for a result under request code 33.
		activity.startActivityForResult(intent, 33);
	}

	public void onLoadMore() {
		activity.loadMore();
	}

	public void onRefresh() {
		activity.loadFirstPage(0);
	}
}
