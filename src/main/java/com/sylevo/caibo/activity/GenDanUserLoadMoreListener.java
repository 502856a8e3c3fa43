/*
 * Footer click that starts another load. It makes the footer unclickable, shows the progress bar
 * with black loading text, clears `isLoading`, moves `pageIndex` back by one and then calls
 * `loadMore`.
 */
package com.sylevo.caibo.activity;

import android.graphics.Color;
import android.view.View;

import com.sylevo.caibowin.R;

class GenDanUserLoadMoreListener implements View.OnClickListener {
	final GenDanUserListActivity activity;
	
	GenDanUserLoadMoreListener(GenDanUserListActivity activity){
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
		activity.loadMore();
	}

}
