/*
 * Routes pull-to-refresh and load-more events from the comment list to the activity, choosing the
 * filter argument from the filter checkbox; the two click callbacks do nothing.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.zentarex.common.util.log.Logger;
import com.zentarex.widget.LoadMoreFooterController;

class AllCommentCallback implements ListViewCallback {
	final AllCommentActivity activity;
	
	AllCommentCallback(AllCommentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v, int index) {

	}

	@Override
	public void onItemClick(LoadMoreFooterController parent, View v, int index) {
	}

	@Override
	public void onRefresh() {
		Logger.error("TAG","callBack");
		// A checked filter box passes "0" to reloadComments and an unchecked one passes an empty
		// string; onLoadMore makes the same choice for requestComments.
		if (activity.filterCheckBox.isChecked()) {
			activity.reloadComments("0");
		} else {
			activity.reloadComments("");
		}
	}
	
	@Override
	public void onLoadMore() {		
		if (activity.filterCheckBox.isChecked()) {
			activity.requestComments("0");
		} else {
			activity.requestComments("");
		}
	}
}
