/*
 * Retries a page load from the list footer. It makes the footer unclickable, shows the progress
 * and loading text, and clears the loading flag. It then steps page back by one before calling
 * loadNextPage.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibowin.R;

class TiKuanJiLuRetryClickListener implements View.OnClickListener {
	final TiKuanJiLuActivity activity;

	TiKuanJiLuRetryClickListener(TiKuanJiLuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.footerView.setClickable(false);
		activity.loadingProgress.setVisibility(View.VISIBLE);
		activity.loadingText.setText(activity.getString(R.string.loading));
		activity.loading = false;
		activity.page--;
		activity.loadNextPage();
	}
}
