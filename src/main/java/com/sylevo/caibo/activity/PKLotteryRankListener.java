package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibo.db.PKData;
import com.zentarex.control.MessageBoxDialog;
import com.zentarex.control.MessageBoxModel;
import com.zentarex.widget.LoadMoreFooterController;

/**
 * List callback for the lottery rank screen. Refresh reloads through initCursor, while load-more
 * and plain clicks do nothing. An item click opens a three-entry menu for that row's PKData.
 */
class PKLotteryRankListener implements ListViewCallback {
	final PKLotteryRankActivity activity;

	PKLotteryRankListener(PKLotteryRankActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.initCursor();
	}

	@Override
	public void onLoadMore() {
	}

	@Override
	public void onItemClick(LoadMoreFooterController listView, View sharedView, int position) {
		// The position is shifted down by one before the lookup, so a click at position 1 reads
		// adapter item 0. The adapter comes from the helper for the current type.
		PKData item = (PKData) (activity.getHelperByType(activity.currentType).getAdapter().getItem(position - 1));
		MessageBoxModel menuModel = new MessageBoxModel();
		menuModel.addString("TA的PK赛方案");
		menuModel.addString("@TA");
		menuModel.addString("TA的微博");
		// The callback captures the PKData object itself, not the position, so it keeps acting on
		// the tapped row.
		activity.messageBox = new MessageBoxDialog(activity.appContext, menuModel, new PKLotteryRankMenuCallback(this, item));
		activity.messageBox.show();
	}

	@Override
	public void onClick(View v, int position) {
	}
}
