package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.net.response.HeMaiItem;
import com.zentarex.widget.LoadMoreFooterController;

/**
 * List events of MyHeMaiActivity: pull-down reloads, the footer loads the next page, a purchase
 * opens its scheme (date rows do nothing).
 */
class HeMaiItemListener implements ListViewCallback {
	final MyHeMaiActivity activity;

	HeMaiItemListener(MyHeMaiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.refreshData();
	}

	@Override
	public void onLoadMore() {
		activity.loadMoreData();
	}

	@Override
	public void onItemClick(LoadMoreFooterController controller, View view, int position) {
		// The list has the pull-to-refresh header, so position 1 is the first row.
		HeMaiItem item = (HeMaiItem) controller.getAdapter().getItem(position - 1);
		if (!item.isTitle) {
			activity.startActivity(MyBetRecordInfoActivity.createIntent(activity, item.projectId, 0));
		}
	}

	@Override
	public void onClick(View view, int id) {
	}
}
