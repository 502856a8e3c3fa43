/*
 * List callback for the cash-info screen. Pull-to-refresh calls initViews, load-more calls
 * initCursor, and item taps open CashInfoDetailActivity. The activity's currentTab code selects
 * which of its four lists holds the tapped record, and the same code is passed to the detail
 * intent as a byte.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.net.model.CashInfoItem;
import com.sylevo.caibo.model.FreezeDetail;
import com.sylevo.net.model.RechargeRecord;
import com.sylevo.caibo.model.TiKuanRecord;
import com.zentarex.widget.LoadMoreFooterController;

class CashInfoListener implements ListViewCallback {
	final CashInfoActivity activity;
	
	CashInfoListener(final CashInfoActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Plain clicks do nothing; opening a detail screen is done only in onItemClick.
	 */
	@Override
	public void onClick(View itemView, int item) {
	}
	
	@Override
	public void onRefresh() {
		activity.initViews();
	}
	
	@Override
	public void onLoadMore() {
		// 加载更多
		activity.initCursor();
	}

	@Override
	public void onItemClick(LoadMoreFooterController ctrler, View itemView,
			int index) {

		Intent intent = null;

		// Tabs 17 to 20 each read a separate list, and any other tab ignores the tap.
		switch (activity.currentTab) {
		case 17:
			// The item index runs one ahead of the list: index 1 maps to element 0, and an index
			// of 0 would throw IndexOutOfBoundsException.
			CashInfoItem item = activity.allItems.get(index - 1); // 注意要减1
			// Records with these three type names open no detail screen.
			if (item.typeName.equals("账户充值") || item.typeName.equals("提现成功")
					||item.typeName.equals("好友充值")) {
				break;
			}

			/** 记录详情 */
			intent = CashInfoDetailActivity.createIntent(activity.context, item, (byte) 17);
			activity.startActivity(intent);
			break;
		case 20:
			TiKuanRecord info = activity.pullItems.get(index - 1);

			/** 提现详情 */
			intent = CashInfoDetailActivity.createIntent(activity.context, info, (byte) 20);
			activity.startActivity(intent);
			break;
		case 19:
			RechargeRecord rinfo = activity.rechargeItems.get(index - 1);

			/** 充值详情 */
			intent = CashInfoDetailActivity.createIntent(activity.context, rinfo, (byte) 19);
			activity.startActivity(intent);
			break;
		case 18:
			FreezeDetail dinfo = activity.freezeItems.get(index - 1);

			/** 冻结解冻详情 */
			intent = CashInfoDetailActivity.createIntent(activity.context, dinfo, (byte) 18);
			activity.startActivity(intent);
			break;
		default:
			break;
		}
	}

}
