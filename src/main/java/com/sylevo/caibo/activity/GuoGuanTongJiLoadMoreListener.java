/*
 * Footer click that loads another page for the current filter. It makes the footer unclickable,
 * shows the progress bar with black loading text, clears `isLoading`, moves `pageIndex` back by
 * one, then calls `loadData(currentFilter)`.
 */
package com.sylevo.caibo.activity;

import android.graphics.Color;
import android.view.View;

import com.sylevo.caibowin.R;

class GuoGuanTongJiLoadMoreListener implements View.OnClickListener {
	
	final GuoGuanTongJiActivity activity;

	GuoGuanTongJiLoadMoreListener(GuoGuanTongJiActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.footerView.setClickable(false);
		activity.loadingBar.setVisibility(View.VISIBLE);
		activity.loadingText.setText(activity.getString(R.string.loading));
		activity.loadingText.setTextColor(Color.BLACK);
		activity.isLoading = false;
		activity.pageIndex--;
		activity.loadData(activity.currentFilter);
	}

}
