/*
 * Shows download progress as a percentage on the progress bar; 250 of 1000 bytes gives 25. forPlay
 * is ignored.
 */
package com.sylevo.caibo.activity;

import com.sylevo.cp365.util.progress.ResultListener;

class PreviewProgressListener implements ResultListener {

	final PreviewActivity activity;

	PreviewProgressListener(PreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgress(long alreadyLoad, long total, boolean forPlay) {
		activity.loadingProgress.setProgress((Math.round( alreadyLoad * 100.0f/ total)));
	}
	
}
