/*
 * Applies fetched match detail to the analysis fragment on run: it shows the history, marks the
 * fragment loaded, sends empty message 0 to its UI handler, then stops the loading indicator.
 */
package com.sylevo.fragment;

import com.sylevo.caibo.model.MatchDetail;

class ForcastDataRunnable implements Runnable {
	final ForcastAnalyseFragment fragment;
	final MatchDetail data;
	
	ForcastDataRunnable(ForcastAnalyseFragment fragment, MatchDetail data) {
		this.fragment = fragment;
		this.data = data;
	}
	
	@Override
	public void run() {
		fragment.showHistoryData(data);
		fragment.loaded = true;
		fragment.uiHandler.sendEmptyMessage(0);
		fragment.stopLoading();
	}
}
